/*
 * Captures a hand-drawn signature, turns it into a small PNG, Base64-encodes it and uploads it as
 * the current user's seal. initView binds the signature view and the two buttons, and initListener
 * wires them. The save button rotates the drawing, shrinks it until its PNG encoding is under 18
 * KB, then asks QBCNewYwqUtils.onlyexistsCertSeal for the user's certificate data. That reply
 * decides whether the presenter updates an existing seal or adds a new one. Success closes the
 * activity; any failure shows the message and dismisses the progress dialog. The reset button
 * clears the drawing.
 */
package com.ak.zjjk.zjjkqbc.utils.autograph;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasealaddBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwq_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.github.fenlaza.util.StringUtils;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;

public class QBCAutographActivity extends QBCCommonAppCompatActivity {

    QBCGestureSignatureView viewSignature = null;
    TextView OK;
    TextView Off;

    /**
     * Gates the save button: when false, a click shows only the storage-permission toast. It
     * starts true and no code in this class changes it.
     */
    boolean hasquanxian = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autograph);
        initCreate();
    }

    @Override
    protected void init() {

    }
    @Override
    protected void initView() {
        viewSignature = (QBCGestureSignatureView) findViewById(R.id.view_signature);
        OK= findViewById(R.id.btn_save_signature);
        Off= findViewById(R.id.btn_reset_signature);
    }
    @Override
    protected void initData() {

    }


    /** 获取bitmap的大小（KB） */
    public static double getBitmapSize(Bitmap bitmap){
        //图片大小（字节）
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Size is measured from a lossless PNG encoding, so the result is encoded file size, not
        // in-memory pixel size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes=baos.toByteArray();
        double  xiazsize=bytes.length;
         // Integer division truncates before widening to double, so 18,431 bytes gives 17.0, and
         // the save loop treats that bitmap as under 18.
         return  (bytes.length / 1024);
    }




    /** 压缩图片 */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        // Factors are target over source, so a 400 px side shrunk to 200 gives 0.5.
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Scales the whole source region, smoothed by filter=true; the source bitmap is left as it
        // is.
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
    }
    // 图片压缩（只压缩图片大小）
    private Bitmap imageZoom(Bitmap bitMap) {
        //图片允许最大空间   单位：KB
        double maxSize =18.00;
        //将bitmap放至数组中，意在获得bitmap的大小（与实际读取的原文件要大）
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        //将字节换成KB
        double mid = b.length/1024;
        //判断bitmap占用空间是否大于允许最大空间  如果大于则压缩 小于则不压缩
        if (mid >= maxSize) {
            //获取bitmap大小 是允许最大大小的多少倍
            double i = mid / maxSize;
            //倍数不大于1时仍需缩小，否则尺寸不变
            if (i <= 1.0) {
                // Since mid >= maxSize, this happens only when mid is exactly 18. Forcing 1.1
                // still shrinks each side to about 95% (1/sqrt(1.1)), so the caller's loop keeps
                // making progress.
                i = 1.1;
            }
            bitMap = zoomImage(bitMap, bitMap.getWidth() / Math.sqrt(i), bitMap.getHeight()/ Math.sqrt(i));

        }
        // A bitmap already under 18 KB comes back as the same object, unscaled.
        return bitMap;
    }

    @Override
    protected void initListener() {
        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasquanxian){
                    if(viewSignature!=null) {
                        // Only a view reporting a drawn signature is saved; otherwise the user is
                        // told no signature was set.
                        if (viewSignature.getTouched()) {
                            if(viewSignature!=null) {
                                Bitmap data = viewSignature.getPaintBitmap();
                                // rotaingImageView recycles the bitmap it is given when it makes a
                                // rotated copy, so only the returned bitmap may be used from here
                                // on.
                                data = rotaingImageView(270,data);
                                // PNG size does not fall exactly in proportion to area, so
                                // imageZoom is repeated, re-encoding each pass, until the
                                // truncated size drops below 18 KB.
                                while (getBitmapSize(data)>=18.00){
                                    Log.e("onClick: ",getBitmapSize(data)+"");
                                    data = imageZoom(data);
                                }
                                final String signBitmap = getBs64(data);
                                // Every callback path below must dismiss this dialog, including
                                // the failure returns.
                                showProgressDialog();
                                QBCNewYwqUtils.onlyexistsCertSeal(QBCAutographActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                                    @Override
                                    public void CallBack(int type, String datajson) {
                                        // On failure, datajson carries the message text, which is
                                        // shown as is.
                                        if (type==QBCNewYwqUtils.fail){
                                            ToastCenterUtils.toastCentershow(datajson);
                                            dismissProgressDialog();
                                            return;
                                        }
                                        // On success, datajson is the certificate lookup result;
                                        // its certSubjectId ties the seal to the user's
                                        // certificate.
                                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                                        QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(QBCAutographActivity.this);
                                        QBCCasealaddBody mQBCCasealaddBody = new QBCCasealaddBody();
                                        mQBCCasealaddBody.certSubjectId =mQBCCagetByUserBean.getCertSubjectId();
                                        mQBCCasealaddBody.certType =1;
                                        mQBCCasealaddBody.sealExprie =0;
                                        // The seal name is the logged-in user's real name followed
                                        // by "印章" (seal).
                                        mQBCCasealaddBody.sealName =QBCUserInfoBean.getQBCUserInfoBean(QBCAutographActivity.this).getRealName()+"印章";
                                        mQBCCasealaddBody.sealPicB64 =signBitmap;
                                        mQBCCasealaddBody.sealPicType ="png";
                                        mQBCCasealaddBody.sealHeight=20;
                                        mQBCCasealaddBody.sealWidth=20;
                                        mQBCCasealaddBody.sealStart=0;
                                        mQBCCasealaddBody.sealType =2;
                                        // A non-null sealInfo whose text is not blank means a seal
                                        // already exists, so it is updated; otherwise a new seal
                                        // is added with the same body.
                                        if (mQBCCagetByUserBean.getSealInfo() != null&&!StringUtils.isBlank(mQBCCagetByUserBean.getSealInfo().toString())) {
                                            //存在印章,更新接口
                                            mQBCNewYwq_Presenter.sealupdate(mQBCCasealaddBody, new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String message) {
                                                    ToastCenterUtils.toastCentershow(message);
                                                    QBCAutographActivity.this.dismissProgressDialog();
                                                }

                                                @Override
                                                public void showNetResult(Object result) throws JSONException {
                                                    result.toString();
                                                    QBCAutographActivity.this.dismissProgressDialog();
                                                    ToastCenterUtils.toastCentershow("设置成功");
                                                    // Leaves the signature screen once the seal is
                                                    // stored.
                                                    QBCAutographActivity.this.finish();
                                                }
                                            });
                                        } else {
                                            //不存在印章,创建接口
                                            mQBCNewYwq_Presenter.sealadd(mQBCCasealaddBody, new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String message) {
                                                    ToastCenterUtils.toastCentershow(message);
                                                    QBCAutographActivity.this.dismissProgressDialog();
                                                }

                                                @Override
                                                public void showNetResult(Object result) throws JSONException {
                                                    result.toString();
                                                    QBCAutographActivity.this.dismissProgressDialog();
                                                    ToastCenterUtils.toastCentershow("设置成功");
                                                    QBCAutographActivity.this.finish();
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        } else {

                            Toast.makeText(QBCAutographActivity.this, "您没有设置签章~", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    Toast.makeText(QBCAutographActivity.this, "获取存储权限失败，签名功能不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewSignature!=null) {
                    // Resetting only clears the drawing; nothing already uploaded is touched.
                    viewSignature.clear();
                }
            }
        });
    }


    private String getBs64 (Bitmap bitmap) {
        //生成图片转成 Base64 字符串
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG,100,bos);
        byte[] bytes=bos.toByteArray();

        // NO_WRAP keeps the Base64 text on one line, so no line breaks end up inside the request
        // field.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }


    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Positive angles turn clockwise in Android's screen coordinates, so 270 matches a quarter
        // turn counterclockwise.
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may return the same object when the matrix changes nothing, for example an
        // angle of 0. Recycling is therefore skipped in that case, so the returned bitmap stays
        // usable.
        if (resizedBitmap != bitmap && bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }

        return resizedBitmap;
    }
}
