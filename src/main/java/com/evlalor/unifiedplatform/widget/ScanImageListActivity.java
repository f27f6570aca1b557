/*
 * Shows a full-screen, swipeable pager of images passed in through the launching Intent and lets
 * the user save the image on screen to the device. onCreate runs init, which sizes the preview
 * area from the screen. It then runs initView and initData, which read the list under
 * "ScanImageList" and the start index under "LookPos" and attach the adapter and page indicator.
 * Each page measures its image, sizes the PhotoView to fit, then loads the image with Glide. If
 * measuring fails, the URL is exchanged once through HomeCtrl.cosTransform and the load is
 * retried. A tap closes the viewer. A long press opens a one-item menu whose save path checks
 * storage permission on Android 6.0 and later before FileUtils writes the file.
 */
package com.evlalor.unifiedplatform.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.HomeCtrl;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.model.ImageBean;
import com.evlalor.unifiedplatform.model.im.SendPictureContentModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.FileUtils;
import com.evlalor.unifiedplatform.utils.ImageCompressUtils;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyGlideUrl;
import com.evlalor.unifiedplatform.utils.PermissionUtil;
import com.evlalor.unifiedplatform.utils.ScreenUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ScanImageListActivity extends Activity {
    /**
     * Replaced in initData by the Intent's list, which may be null. Nothing is shown when it is
     * null or empty.
     */
    public List<ImageBean> mImageList = new ArrayList<>();     //需要显示的图片路径列表
    /**
     * Index of the page to open first, from the "LookPos" extra, defaulting to 0.
     */
    private int mLookPos;                                   //停留的位置
    private CustomViewPager mViewpager;
    private LinearLayout ll;

    /**
     * Together with mMaxHeight, this bounds the size setShowImg gives each image: the full screen
     * width, and the screen height less 80 dp.
     */
    private int mMaxWidth;              //图片预览最大宽度
    private int mMaxHeight;             //图片预览最大高度

    private static String mPermissionDescribe = "存储";

    /**
     * URL picked in the save menu. The permission listener reads it from here, because that
     * callback receives no URL of its own.
     */
    private String mSavePicUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_image_list);
        init();
        initView();
        initData();
    }
    protected void init() {
        int[] mScreenSize = ScreenUtils.getScreenSize(this);
        mMaxWidth = mScreenSize[0];
        mMaxHeight = mScreenSize[1] -  ScreenUtils.dip2px(80);
        LogUtil.e("==== ScanImageListActivity -- mMaxWeight屏幕宽 =  " + mMaxWidth + " --- mMaxHeight屏幕高 =  " + mMaxHeight);
    }
    protected void initView() {
        mViewpager= (CustomViewPager) findViewById(R.id.viewpager_scanPicture);
        // Keeps two pages on each side of the current one alive, so nearby images are measured and
        // loaded before the user swipes to them.
        mViewpager.setOffscreenPageLimit(2);
        Animation animationout= AnimationUtils.loadAnimation(this, R.anim.fade_in_login);
        // setFillAfter keeps the pager in the animation's final state after it ends.
        animationout.setFillAfter(true);
        mViewpager.setAnimation(animationout);
    }
    protected void initData() {
        mLookPos=getIntent().getIntExtra("LookPos",0);
        mImageList=getIntent().getParcelableArrayListExtra("ScanImageList");
        if (mImageList!=null && mImageList.size()>0){
            PagerAdapter adapter=new MyViewPagerAdapter(this,mImageList);
            mViewpager.setAdapter(adapter);
            mViewpager.setCurrentItem(mLookPos);
            ll = (LinearLayout) findViewById(R.id.ll);
            // The dot indicator is only attached when there is more than one image. With a single
            // image ll is INVISIBLE, so it still takes up its space in the layout.
            if (mImageList.size()>1) {
                mViewpager.addOnPageChangeListener(new ViewPagerIndicator(ScanImageListActivity.this,ll, mImageList.size(), mLookPos));
                ll.setVisibility(View.VISIBLE);
            } else {
                ll.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a fade-out. It follows super.finish() so the
        // override applies to this closing transition.
        overridePendingTransition(0, R.anim.fade_out_normal);
    }
    //适配器
    private class MyViewPagerAdapter extends PagerAdapter {
        Context mContext;
        List<ImageBean> imageList;
        public MyViewPagerAdapter(Context context, List<ImageBean> dataList) {
            this.mContext = context;
            imageList = dataList;
        }
        @Override
        public int getCount() {
            return imageList.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so comparing
            // identities is enough.
            return view == object;
        }
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a freshly inflated view. The URL is captured as final for the tap and
            // long-press callbacks below.
            final String imgUrl=imageList.get(position).getPath();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_scan_img, container, false);

            //显示图片
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview_image);
            final View lay_firstImgType = view.findViewById(R.id.lay_firstImgType);
            LogUtil.e("==== ScanImageListActivity -- imgUrl = " + imgUrl);
            // reload is true here, so a page may try one URL exchange if the first measurement
            // fails.
            setShowImg(ScanImageListActivity.this, imgUrl, photoView, true);

            //图片点击事件
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    LogUtil.e("---photoview点击了位置 -- " + position + " -- 图片url = " +imgUrl);
                    ((ScanImageListActivity) mContext).finish();
                }
            });
            lay_firstImgType.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LogUtil.e("-----ScanImageListActivity -lay_firstImgType- 长按保存图片到本地 ----" );
                    hintSaveImg(imgUrl);
                    // Returning true consumes the long press on the overlay. The PhotoView handler
                    // below returns false, so there the event is not consumed and may be handled
                    // further.
                    return true;
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("-----ScanImageListActivity -photoView- 长按保存图片到本地 ----" );
                    hintSaveImg(imgUrl);
                    return false;
                }
            });

            // A tap on the overlay closes the viewer, just as a tap on the image does.
            lay_firstImgType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ScanImageListActivity) mContext).finish();
                }
            });
            container.addView(view);
            return view;
        }
    }

    /**
     * 设置显示图片
     * @param context
     * @param imgUrl       图片地址
     * @param photoView
     * @param reload  是否加载失败再加载一次
     */
    private void setShowImg(Context context, final String imgUrl, final PhotoView photoView, final boolean reload) {
        // getImageWh reports the size through sendData. A width of zero or less is treated as a
        // failed load.
        ImageCompressUtils.getImageWh(context, imgUrl, new ImageCompressUtils.GetImageData() {
            @Override
            public void sendData(final int width, final int height) {
                LogUtil.e("==== ScanImageListActivity -- width宽 =  " + width + " --- height高 =  " + height);

                ViewGroup.LayoutParams params = photoView.getLayoutParams();
                if (width > 0) {   //加载成功
                    // Example for a landscape image: 2000 by 1000 on a 1080-pixel-wide screen
                    // gives scale 2.0, so the view becomes 1080 wide and 540 high. A square image
                    // becomes mMaxWidth by mMaxWidth.
                    if (width > height || width == height) {  // 宽>高 或 宽=高
                        float scale = width / (float)height;         //图片宽度 :图片高度
                        LogUtil.e("----计算的到scale的比例（宽大于高） = " + scale);
                        params.width = mMaxWidth;
                        float heightData = mMaxWidth/scale;
                        LogUtil.e("----计算的到heightData = " + heightData);
                        params.height = (int) heightData;
                        photoView.setLayoutParams(params);
                    } else{  //高大于宽
                        float scale = height / (float)width;
                        LogUtil.e("----计算的到scale的比例(高大于宽) = " + scale);
                        params.height = mMaxHeight;
                        float widthData = mMaxHeight/scale;
                        LogUtil.e("----计算的到widthData = " + widthData);
                        params.width = (int) widthData;
                        photoView.setLayoutParams(params);
                    }
                    // The view is sized before Glide loads into it, so the image is drawn into a
                    // box with its own aspect ratio.
                    Glide.with(context).load(new MyGlideUrl(imgUrl)).apply(GlideConfig.getDefautOptions()).into(photoView);
                } else {     //加载失败尝试一次
                    // The retry path calls setShowImg with reload false. A second failure
                    // therefore stops here and leaves the page empty, so each page tries at most
                    // one exchange.
                    if (reload) {
                        LogUtil.e("===== ScanImageListActivity --- Glide loadFailed =======");
                        // The value CommonMethod.getPreText derives from the URL and "?" is what
                        // gets sent for exchange.
                        String preText = CommonMethod.getPreText("?", imgUrl);
                        cosTransform(context, preText, photoView);
                    }
                }
            }
        });
    }


    /**
     * Asks HomeCtrl.cosTransform for another URL for the image. On success it reloads the page
     * with that URL and reload false. On failure it only writes a log line.
     */
    public void cosTransform(final Context context, final String originalUrl,final PhotoView photoView) {
        HomeCtrl.cosTransform(originalUrl, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("ScanImageListActivity--获取cos对应的有效地址（半小时内）--成功,data = " + data);
                SendPictureContentModel imageData = FastJsonUtil.getObject(data, SendPictureContentModel.class);
                if (imageData != null && !StringUtils.isEmptyWithNullStr(imageData.getUrl())) {
                    final String transformUrl = imageData.getUrl();
                    // The response may arrive after the activity has closed, so nothing is loaded
                    // once the activity is destroyed.
                    if (context == null || photoView == null || ((Activity) context).isDestroyed()) {
                        return;
                    }
                    setShowImg(ScanImageListActivity.this, transformUrl, photoView, false);
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("ChatRoomPresenter--获取cos对应的有效地址（半小时内）-----失败！" + msg);
            }
        });
    }

    //---------------------------------------------动态申请权限：开始-------------------------------------------------------------
    public void checkSaveUrl(String picUrl) {
        // On Android 6.0 and later the save waits for Dexter's permission report and then uses
        // mSavePicUrl, not picUrl. Earlier versions grant storage at install time, so the file is
        // saved straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.dexterMultipleCheck(this, permissionsListener, mPermissionDescribe, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            saveImageToLocal(picUrl);
        }
    }

    //存储
    private MultiplePermissionsListener permissionsListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            // Saves only when every requested permission is granted. A denial ends the flow
            // without a message from this listener.
            if (report.areAllPermissionsGranted()) {
                saveImageToLocal(mSavePicUrl);
            }
        }
        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            // Called after an earlier denial. PermissionUtil receives the token so the pending
            // request can be continued or cancelled after the explanation is shown.
            PermissionUtil.onPermissionRationaleShouldBeShown(ScanImageListActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };


    /**
     * 弹窗提示长按保存图片
     */
    private void hintSaveImg(final String imgUrl) {
        List<String> list = new ArrayList<>();
        list.add("保存");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the only menu item, so any choice leads to the save flow.
                switch (position) {
                    case 0:
                        mSavePicUrl = imgUrl;
                        checkSaveUrl(mSavePicUrl);
                        break;
                }
            }
        }, list);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        SelectDialog dialog = new SelectDialog(ScanImageListActivity.this, R.style.transparentFrameWindowStyle, listener, list);
        dialog.show();
        return dialog;
    }

    /**
     * 保存图片
     */
    private void saveImageToLocal(final String picUrl) {
        // The result arrives through SaveResultCallback, and each outcome shows a toast.
        FileUtils.savePhoto(ScanImageListActivity.this, picUrl, true, new FileUtils.SaveResultCallback() {
            @Override
            public void onSavedSuccess() {
                ToastUtil.showMessage("保存成功，可在本地相册中查看");
            }

            @Override
            public void onSavedFailed() {
                ToastUtil.showMessage("保存失败");
            }
        });
    }
}
