/*
 * Shows an app-update prompt built from a check-update bean and, once the user confirms and grants
 * storage permission, downloads the APK on a background AsyncTask, shows percent progress in a
 * dialog, and passes the finished file to the installer. The progress dialog, its bar and its
 * label are built once in init() and driven by DownloadTask's callbacks. apkName must be set
 * before the task executes, because both doInBackground and onPostExecute build the same path from
 * it. The caller hears about outcomes through DownCallBackInterface flag strings: "fail1" when
 * permission is denied, "fail2" when the download fails, and "DownLoad" when an optional update is
 * closed.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.Index.QBCCheckUpdateBean;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.drakeet.materialdialog.MaterialDialog;

import rx.functions.Action1;

public class QBCUpdateManager {

    /**
     * Directory prefix that is joined directly to apkName with no separator added, so the file
     * path is this value followed by "_zjjk.apk".
     */
    private static final String DOWNLOAD_TARGET = QBCFileManager.getStorageDownLoadDirectory();
    /**
     * Receives outcome flags; every call site checks it for null first, so passing null simply
     * silences the notifications.
     */
    public DownCallBackInterface curDownCallBackInterface = null;
    private Context mContext;
    /**
     * Passed to OkHttpUtils.cancelTag in cancelDownload.
     */
    private QBCUpdateManager tag = this;
    DownloadTask downloadTask;
    /**
     * progressDialog is created once in init and reused by every download; mMaterialDialog is
     * rebuilt on each openUpdateDialog call.
     */
    private MaterialDialog progressDialog = null, mMaterialDialog;

    public QBCUpdateManager(Context context, DownCallBackInterface mSignCallBackInterface) {
        mContext = context;
        curDownCallBackInterface = mSignCallBackInterface;
        init();
    }

    /**
     * Stays empty until storage permission is granted, which is when the confirm handler sets it
     * just before starting the task.
     */
    private String apkName = "";

    TextView jindunum;
    ProgressBar number_progress_bar;

    /**
     * Runs from the constructor, so the progress views exist before any DownloadTask can touch
     * them.
     */
    public void init() {
        progressDialog = new MaterialDialog(mContext);

        View UpdateingView = View.inflate(mContext, R.layout.qbc_signlibdown_dialog, null);
        number_progress_bar = (ProgressBar) UpdateingView.findViewById(R.id.number_progress_bar);
        jindunum = (TextView) UpdateingView.findViewById(R.id.jindunum);

        progressDialog.setView(UpdateingView);
        progressDialog.setBackgroundResource(R.color.transparent);

        number_progress_bar.setMax(100);

        // Every dismissal routes through cancelDownload, including the dismiss calls made in
        // onPostExecute.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelDownload();
            }
        });
    }

    /**
     * Returns without showing anything if the bean or its update version is null; otherwise the
     * close button stays hidden unless the status allows skipping.
     */
    public void openUpdateDialog(QBCCheckUpdateBean appUpdate) {

        if (appUpdate == null) {
            return;
        }
        final QBCCheckUpdateBean.UpdateVersionBean updateVersion = appUpdate.getUpdateVersion();

        if (updateVersion == null) {
            return;
        }

        StringBuffer sbTip = new StringBuffer();
        sbTip.append("");
        sbTip.append(updateVersion.getPublicDesc());


        mMaterialDialog = new MaterialDialog(mContext);
        View updateView = View.inflate(mContext, R.layout.qbc_signupdate_dialog, null);
        TextView queding = (TextView) updateView.findViewById(R.id.queding);
        TextView close = (TextView) updateView.findViewById(R.id.close);
        TextView msgtv = (TextView) updateView.findViewById(R.id.msgtv);
        TextView newbanben = (TextView) updateView.findViewById(R.id.newbanben);
        msgtv.setText("" + sbTip);
        newbanben.setText("V" +updateVersion.getVersionCode());
        mMaterialDialog.setView(updateView);
        mMaterialDialog.setBackgroundResource(R.color.transparent);
        close.setVisibility(View.GONE);

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
                // A new task is created on every confirm because an AsyncTask instance can be
                // executed only once.
                downloadTask = new DownloadTask(mContext);
                //授权
                RxPermissions.getInstance(mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean)
                    {
                        // Permission denied: nothing is downloaded and the caller gets "fail1".
                        if (!aBoolean)
                        {
                            ToastCenterUtils.toastCentershow(mContext, "获取存储权限失败，不能安装更新");
                            if (curDownCallBackInterface != null)
                            {
                                curDownCallBackInterface.DownCallBackInterface("fail1", mContext);
                            }
                        } else
                        {
                            apkName =   "_zjjk.apk";
                            // Only the update URL is passed; it becomes sUrl[0] in doInBackground.
                            downloadTask.execute(updateVersion.getUpdateUrl());
                        }
                    }
                });


            }
        });
        //非强制更新时显示关闭按钮
        if (appUpdate.getStatus().equals("1")) {
            // Reached only when getStatus() returns "1"; the status must be non-null here, because
            // equals is called on it.
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMaterialDialog.dismiss();
                    if (curDownCallBackInterface != null) {
                        curDownCallBackInterface.DownCallBackInterface("DownLoad", mContext);
                    }
                }
            });

        }

        mMaterialDialog.show();
        // Taps outside the prompt do not close it, so the user has to use a button.
        mMaterialDialog.setCanceledOnTouchOutside(false);

    }


    /**
     * Result contract: null means the file was written completely, and a non-null string is the
     * text of the exception that stopped the download.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);

                connection.connect();
                // Any status other than 200 is thrown here, caught below and returned as the
                // failure text.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new RuntimeException("请求url失败");
                }
                // getContentLength returns -1 when the server gives no length; in that case no
                // progress is published and the bar stays at 0.
                int fileLength = connection.getContentLength();

                input = connection.getInputStream();

                File file = new File(DOWNLOAD_TARGET + apkName);
                if (!file.exists()) {
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }

                // FileOutputStream truncates an existing file, so a leftover APK from an earlier
                // run is overwritten rather than appended to.
                output = new FileOutputStream(file);

                byte data[] = new byte[4096];

                long total = 0;

                int count;

                while ((count = input.read(data)) != -1) {

                    // Cancellation is checked once per 4096-byte chunk. A cancelled task goes to
                    // onCancelled, not onPostExecute, so this null is not treated as success.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }

                    total += count;

                    if (fileLength > 0) {
                        // total is a long, so total*100 cannot overflow int for large files.
                        // Example: 2,048,000 of 4,096,000 bytes gives 50.
                        publishProgress((int) (total * 100 / fileLength));  // 发送当前进度到 onProgressUpdate
                    }

                    output.write(data, 0, count);

                }
            } catch (Exception e) {

                return e.toString();

            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {

                }

                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //得到PowerManager
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            //下载期间保持cpu运行
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass()
                    .getName());
            mWakeLock.acquire();
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            number_progress_bar.setMax(100);
            number_progress_bar.setProgress(progress[0]);
            jindunum.setText(progress[0] + "%");
            // The label tracks the bar across 85% of its width: with a 400px bar, needw is 340 and
            // onew is 3.4, so at 50% the leftMargin is 170px.
            double needw = number_progress_bar.getWidth() * 0.85;
            double onew = (1.0 * needw) / 100;
            // The cast assumes jindunum's parent in the dialog layout is an AutoRelativeLayout.
            AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) jindunum.getLayoutParams();
            layoutParams.leftMargin = (int) (progress[0] * onew);
            jindunum.setLayoutParams(layoutParams);

        }

        @Override
        protected void onPostExecute(String result) {
            // The wake lock taken in onPreExecute is released here on completion, or in
            // onCancelled if the task was cancelled.
            mWakeLock.release();
            progressDialog.dismiss();
            if (result != null) {
                progressDialog.dismiss();
                Toast.makeText(context, "下载失败，请检查网络环境" + result, Toast.LENGTH_LONG).show();
                if (curDownCallBackInterface != null) {
                    curDownCallBackInterface.DownCallBackInterface("fail2", mContext);
                }

            } else {
                progressDialog.dismiss();
                Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                // The install path is rebuilt from the same two parts that doInBackground wrote
                // to.
                installApp(DOWNLOAD_TARGET + apkName);
            }
        }

        @Override
        protected void onCancelled(String result) {
            super.onCancelled(result);
            // Checks isHeld first, so a lock that was already released is not released a second
            // time.
            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
    }


    /**
     * 安装apk
     */
    private void installApp(String uri) {
        // The installer gets a FileProvider authority made from the application id plus
        // ".provider".
        QBCFileUrlUtil.installApp(mContext, uri, CommonConfig.applicationId + ".provider");

    }


    /**
     * 取消下载
     */
    public void cancelDownload() {
        // downloadTask stays null until the user confirms, so the cancel call sits in a try whose
        // exceptions are ignored.
        if (progressDialog != null) {
            progressDialog.dismiss();
            OkHttpUtils.getInstance().cancelTag(tag);
            try {
                downloadTask.cancel(true);
            } catch (Exception e) {
            }
        }

    }

    /**
     * flag is one of "fail1", "fail2" or "DownLoad", and mContext is the manager's context.
     */
    public interface DownCallBackInterface {
        void DownCallBackInterface(String flag, Context mContext);
    }


}
