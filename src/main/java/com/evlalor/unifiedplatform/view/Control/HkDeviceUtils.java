/*
 * Connects the phone to a camera-type device reachable over the phone's own Wi-Fi hotspot, then
 * drives recording, recorded-file search and file download through the HCNetSDK. Discovery runs
 * through SADP: checkDeviceStatus starts it, the discovery callback initializes the SDK and logs
 * in, and the login result reaches the caller through deviceStatusListener. The login handle
 * lUserID is static state shared by every later call, so checkDeviceStatus or loginSDK must
 * succeed first. Search and download each start a worker thread that reports through its listener
 * and posts codes to a static Handler, which shows toasts or writes logs.
 */
package com.evlalor.unifiedplatform.view.Control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.org.bjca.sdk.core.utils.JsonUtils;

import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.config.FileAccessor;
import com.evlalor.unifiedplatform.model.FileInfo;
import com.evlalor.unifiedplatform.model.hcnetsdk.DevNetInfo;
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.utils.WifiHostBiz;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_FILECOND;
import com.hikvision.netsdk.NET_DVR_FINDDATA_V30;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.hikvision.netsdk.NET_DVR_XML_CONFIG_INPUT;
import com.hikvision.netsdk.NET_DVR_XML_CONFIG_OUTPUT;
import com.jna.HCSadpSDKByJNA;
import com.jna.HCSadpSDKJNAInstance;
import com.sun.jna.Pointer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Description: 海康手机热点功能
 */
public class HkDeviceUtils {
    /**
     * Set only by login_v30_jni; a negative value means not logged in. Recording, search and
     * download all pass it, and checkDeviceStatus treats any value >= 0 as already connected.
     */
    private static int lUserID = -1;//用户句柄
    /**
     * Written by getVideoList and read by its worker thread, which closes it once polling ends.
     */
    private static int m_iFindHandle = -1;//文件查找句柄
    private static deviceStatusListener mDeviceListener;
    private static videoRecordListListener mVideoRecordListListener;
    /**
     * -1 means no active download. The progress thread reads and clears it while holding
     * m_lockDownLoad.
     */
    private static int m_nDownloadHandle = -1;//按文件名下载句柄
    private static Lock m_lockDownLoad = new ReentrantLock(true);
    /**
     * Last polled download percent. The handler logs this field rather than msg.arg1, so the
     * logged value can be newer than the message.
     */
    private static int nProgress = 0;
    /**
     * Holds only the latest download's listener. A later call replaces it, so a progress thread
     * that is still running reports to the new listener.
     */
    private static loadFileCompleteListener mListener;

    /**
     * Message codes for the handler. The search thread also posts the raw search statuses 1001,
     * 1003 and 1004.
     */
    public static final int PLATBACK_FINISH = 3;//回放结束
    public static final int PLATBACK_PROCESS = 4;//回放进度
    public static final int DOWNLOAD_FINISH = 1;//下载完成
    public static final int PLATBACK_EXCEPTION = 2;//回放异常
    public static final int DOWNLOAD_EXCEPTION = 5;//下载异常

    /**
     * 海康热点名称检测
     */
    @SuppressLint("HandlerLeak")
    public static void checkDeviceStatus(final Context mContext, deviceStatusListener deviceListener) {
        // Stored before branching so the asynchronous discovery callback and login_v30_jni can
        // report to it later.
        mDeviceListener = deviceListener;
        // Already logged in: success ("1", "0") is reported at once and discovery is skipped.
        if (lUserID < 0) {
            WifiHostBiz wifiHostBiz = new WifiHostBiz(mContext);
            if (wifiHostBiz.isWifiApEnabled()) {
                // Discovery starts only when the hotspot is on; otherwise the caller gets state
                // "0", code "-100". The callback fires for each device found, and the inquiry is
                // sent now rather than waiting for the first auto-request interval.
                HCSadpSDKJNAInstance.getInstance().SADP_Start_V40(mDeviceFindCallBack_v40, 0, Pointer.NULL);
                HCSadpSDKJNAInstance.getInstance().SADP_SetAutoRequestInterval(30);
                HCSadpSDKJNAInstance.getInstance().SADP_SendInquiry();
            } else {
                if (mDeviceListener != null) {
                    mDeviceListener.deviceStatus("0", "-100", "手机热点没开启");
                }
            }
        } else {
            if (mDeviceListener != null) {
                mDeviceListener.deviceStatus("1", "0", "");
            }
        }
    }

    /**
     * 设备热点已开启
     */
    private static HCSadpSDKByJNA.DeviceFindCallBack_V40 mDeviceFindCallBack_v40 = new HCSadpSDKByJNA.DeviceFindCallBack_V40() {
        @Override
        public void invoke(HCSadpSDKByJNA.SADP_DEVICE_INFO_V40 struDeviceInfo_v40) {
            // The address field is a fixed byte array; trim() strips the trailing NUL padding
            // because it removes every char up to U+0020.
            String ip = new String(struDeviceInfo_v40.struSadpDeviceInfo.szIPv4Address).trim();
            LogUtil.e("ip地址：" + ip);
            if (!StringUtils.isEmptyWithNullStr(ip)) {
                boolean initresult = HCNetSDK.getInstance().NET_DVR_Init();
                LogUtil.e("sdk初始化结果：" + initresult);
                if (initresult) {
                    DevNetInfo devNetInfo = new DevNetInfo(ip, "8000", "admin", "123456");
                    login_v30_jni("", devNetInfo);
                } else {
                    if (mDeviceListener != null) {
                        mDeviceListener.deviceStatus("0", "-200", "设备未开机或者热点名称及密码错误");
                    }
                    LogUtil.e("sdk初始化失败");
                }
            } else {
                if (mDeviceListener != null) {
                    mDeviceListener.deviceStatus("0", "-200", "设备未开机或者热点名称及密码错误");
                }
            }
        }
    };

    /**
     * Same init-and-login path as the discovery callback, for an address the caller already knows.
     * Failures here are only logged, but login_v30_jni still reports to whichever mDeviceListener
     * was last stored.
     */
    public static void loginSDK(String ip) {
        if (!StringUtils.isEmptyWithNullStr(ip)) {
            boolean initresult = HCNetSDK.getInstance().NET_DVR_Init();
            LogUtil.e("sdk初始化结果：" + initresult);
            if (initresult) {
                DevNetInfo devNetInfo = new DevNetInfo(ip, "8000", "admin", "123456");
                login_v30_jni("", devNetInfo);
            } else {
                LogUtil.e("HkDeviceUtils sdk初始化失败");
            }
        } else {
            LogUtil.e("HkDeviceUtils 设备连接异常:" + ip);
        }
    }

    /**
     * @param orderNo:文件名
     * 开始录制
     */
    public static boolean startRecording(String orderNo) {
        // Two steps: an ISAPI XML POST names the next record file, then recording starts. If the
        // rename fails, the start is skipped and false is returned.
        boolean result = false;
        NET_DVR_XML_CONFIG_INPUT lpInputParam = new NET_DVR_XML_CONFIG_INPUT();
        NET_DVR_XML_CONFIG_OUTPUT lpOutputParam = new NET_DVR_XML_CONFIG_OUTPUT();
        String m_strReqURL = "/ISAPI/Record/Name";
        /**
         * xml说明
         <Record><Name><File>文件名</File></Name></Record>
         */
        String m_strReqParam = "<Record><Name><File>" + orderNo + "</File></Name></Record>";
        String strReqHead = "POST " + m_strReqURL;
        lpInputParam.lpRequestUrl = CommonMethod.strToByteArray(strReqHead);
        lpInputParam.dwRequestUrlLen = strReqHead.length();
        lpInputParam.lpInBuffer = CommonMethod.strToByteArray(m_strReqParam);
        lpInputParam.dwInBufferSize = m_strReqParam.length();
        lpInputParam.dwRecvTimeOut = 0;
        if (!SDKGuider.g_sdkGuider.m_comTransportGuider
                .STDXMLConfig_jni(lUserID, lpInputParam, lpOutputParam)) {
            LogUtil.e("修改文件名失败：" + HCNetSDK.getInstance().NET_DVR_GetLastError());
        } else {
            // Channel 1, record type 0. Stopping uses the same channel.
            result = HCNetSDK.getInstance().NET_DVR_StartDVRRecord(lUserID, 1, 0);
        }

        if (result) {
            LogUtil.e("开始录制成功");
        } else {
            // The rename-failure path also reaches this branch, so that error code is logged
            // twice.
            LogUtil.e("开始录制失败code：" + HCNetSDK.getInstance().NET_DVR_GetLastError());
        }
        return result;
    }

    /**
     * 停止录制
     */
    public static boolean stopRecording() {
        // Channel 1, matching startRecording.
        boolean result = HCNetSDK.getInstance().NET_DVR_StopDVRRecord(lUserID, 1);
        if (result) {
            LogUtil.e("停止录制成功");
        } else {
            LogUtil.e("停止录制失败code：" + HCNetSDK.getInstance().NET_DVR_GetLastError());
        }
        return result;
    }

    /**
     * @param listener:查询录制文件接口
     */
    public static void getVideoList(videoRecordListListener listener) {
        // Searches channel 1 from a fixed start date up to now. Errors go to getVideoListFile as
        // text or an SDK error code; results go to videoRecord.
        mVideoRecordListListener = listener;
        List<FileInfo> m_fileInfoList = new ArrayList();
        m_fileInfoList.clear();
        NET_DVR_FILECOND lpSearchInfo = new NET_DVR_FILECOND();
        NET_DVR_TIME timeStart = new NET_DVR_TIME();
        NET_DVR_TIME timeStop = new NET_DVR_TIME();
        Date startDateFormat = null;
        Date endDateFormat = null;
        try {
            startDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse("1990-10-17 00:00:00");
            // The end time is now, formatted by DateUtils.formatDefault and parsed back with this
            // pattern, so both formats must agree for parsing to succeed.
            endDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(DateUtils.formatDefault(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calStart = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        calStart.setTime(startDateFormat);
        calEnd.setTime(endDateFormat);
        // Only true if the phone clock is set before the fixed start date.
        if (calEnd.compareTo(calStart) < 0) {
            mVideoRecordListListener.getVideoListFile("The EndTime should larger than StartTime");
        } else {
            SDKGuider.g_sdkGuider.m_comPBGuider.ConvertToTime(timeStart, calStart);
            SDKGuider.g_sdkGuider.m_comPBGuider.ConvertToTime(timeStop, calEnd);
            lpSearchInfo.lChannel = 1;
            // 0xFF selects every file type and every lock state; card numbers are not used as a
            // filter.
            lpSearchInfo.dwFileType = 0xFF;
            lpSearchInfo.dwIsLocked = 0xFF;
            lpSearchInfo.dwUseCardNo = 0;
            lpSearchInfo.struStartTime = timeStart;
            lpSearchInfo.struStopTime = timeStop;
            // -1 means the search could not start, and the SDK error code is passed to
            // getVideoListFile.
            m_iFindHandle = SDKGuider.g_sdkGuider.m_comPBGuider.FindFile_V30_jni(lUserID, lpSearchInfo);
            if (m_iFindHandle == -1) {
                mVideoRecordListListener.getVideoListFile(HCNetSDK.getInstance().NET_DVR_GetLastError() + "");
            } else {
                // FindNextFile must be polled repeatedly, so polling runs off the caller's thread.
                // Listener callbacks therefore arrive on this worker thread.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        int iFindNext = 0;
                        int iFileNum = 1;
                        m_fileInfoList.clear();
                        NET_DVR_FINDDATA_V30 struFindData = new NET_DVR_FINDDATA_V30();
                        // Loops until a terminal status breaks out. 1002 means no result yet, so
                        // it retries after 5 ms. A return of -1 also ends the loop, and then no
                        // listener is called.
                        while (iFindNext != -1) {
                            iFindNext = SDKGuider.g_sdkGuider.m_comPBGuider.FindNextFile_V30_jni(m_iFindHandle, struFindData);
                            // 1000: one file record is in struFindData.
                            if (iFindNext == 1000) {
                                int iLength = returnActualLength(struFindData.sFileName);
                                int carLength = returnActualLength(struFindData.sCardNum);
                                String cardNum = new String(struFindData.sCardNum, 0, carLength);
                                // The display name drops the last four characters of the
                                // NUL-trimmed file name and appends "_" plus the card number. For
                                // example, "abc.mp4" with card "K1" becomes "abc_K1".
                                FileInfo info = new FileInfo("NO." + iFileNum,
                                        (new String(struFindData.sFileName, 0, iLength - 4))
                                                + "_" + cardNum
                                        , struFindData.dwFileSize
                                        , struFindData.struStartTime.ToString()
                                        , struFindData.struStopTime.ToString(),
                                        cardNum);
                                m_fileInfoList.add(info);
                                iFileNum++;
                            } else if (1001 == iFindNext) {
                                handler.sendEmptyMessage(1001);
                                List<FileInfo> null_fileInfoList = new ArrayList();
                                mVideoRecordListListener.videoRecord(null_fileInfoList);
                                break;
                            } else if (1003 == iFindNext) {
                                // 1003: search finished, and the accumulated list goes to the
                                // listener.
                                LogUtil.e("录制文件列表：" + JsonUtils.toJson(m_fileInfoList));
                                mVideoRecordListListener.videoRecord(m_fileInfoList);
                                handler.sendEmptyMessage(1003);
                                break;
                            } else if (1004 == iFindNext) {
                                handler.sendEmptyMessage(1004);
                                break;
                            } else if (1002 == iFindNext) {
                                try {
                                    Thread.sleep(5);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Runs after every exit from the loop, so the search handle is always
                        // released.
                        SDKGuider.g_sdkGuider.m_comPBGuider.FindClose_V30_jni(m_iFindHandle);
                    }
                };
                thread.start();
            }
        }
    }

    /**
     * @param fileName:文件名
     * @param listener:下载完成文件
     */
    public static void downloadVideoByFileName(String fileName, loadFileCompleteListener listener) {
        // The file is downloaded by name into the download folder, and a thread polls progress
        // once a second until it reaches 100 or errors. If the folder check fails, the listener
        // gets "文件夹创建失败" at once.
        mListener = listener;
        //在sD卡中创建保存文件路径
        boolean timeFolder = FileAccessor.isFolderExists(FileAccessor.getExternalStorePath() + "/download/com.evlalor.yjhnurse");
        if (timeFolder) {
            // The save path is getVideoPath() + fileName, the same path later reported to the
            // listener.
            m_nDownloadHandle = SDKGuider.g_sdkGuider.m_comPBGuider
                    .GetFileByName_jni(lUserID, fileName
                            , new String(FileAccessor.getExternalStorePath() + "/download/com.evlalor.yjhnurse/" + fileName));
            if (m_nDownloadHandle == -1) {
                mListener.onFinish(false, getVideoPath() + fileName, "0"
                        , "download failed,Error=" + HCNetSDK.getInstance().NET_DVR_GetLastError());
            } else {
                // Each pass takes the lock, reads progress, and then stops with an error (below 0
                // or above 100), stops with success (100), or posts the percent. For example, 42
                // posts PLATBACK_PROCESS with arg1 42, then the thread sleeps 1 s and polls again.
                Thread threadDownloadProcess = new Thread() {
                    @Override
                    public void run() {
                        // -1 until the first poll returns.
                        nProgress = -1;
                        while (true) {
                            try {
                                m_lockDownLoad.lock();
                                // A cleared handle means the download is over, so the thread
                                // exits.
                                if (m_nDownloadHandle >= 0) {
                                    nProgress = SDKGuider.g_sdkGuider
                                            .m_comPBGuider.GetDownloadPos_jni(m_nDownloadHandle);
                                    if (nProgress < 0 || nProgress > 100) {
                                        // The error code is captured before the transfer is
                                        // stopped.
                                        int iError = SDKGuider.g_sdkGuider.GetLastError_jni();
                                        SDKGuider.g_sdkGuider.m_comPBGuider
                                                .StopGetFile_jni(m_nDownloadHandle);
                                        // Marks that no download is active.
                                        m_nDownloadHandle = -1;
                                        mListener.onFinish(false
                                                , getVideoPath() + fileName + "", nProgress + ""
                                                , iError + "");
                                        Message msg = new Message();
                                        msg.what = DOWNLOAD_EXCEPTION;
                                        msg.arg1 = iError;
                                        handler.sendMessage(msg);
                                        return;
                                    } else if (nProgress == 100) {
                                        SDKGuider.g_sdkGuider
                                                .m_comPBGuider.StopGetFile_jni(m_nDownloadHandle);
                                        m_nDownloadHandle = -1;
                                        mListener.onFinish(true
                                                , getVideoPath() + fileName + "", nProgress + ""
                                                , "");
                                        Message msg = new Message();
                                        msg.what = DOWNLOAD_FINISH;
                                        handler.sendMessage(msg);
                                        return;
                                    }

                                    // PLATBACK_PROCESS is reused as the download-progress code;
                                    // the handler only logs it.
                                    Message msg = new Message();
                                    msg.what = PLATBACK_PROCESS;
                                    msg.arg1 = nProgress;
                                    handler.sendMessage(msg);
                                } else {
                                    return;
                                }
                            } finally {
                                m_lockDownLoad.unlock();
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                };
                threadDownloadProcess.start();
            }
        } else {
            mListener.onFinish(false, getVideoPath() + fileName, "0", "文件夹创建失败");
        }

    }

    /**
     * Returns "" for an empty name. A leading slash is handled, so "a.mp4" and "/a.mp4" both
     * resolve to .../a.mp4 in the download folder.
     */
    public static String getVideoPath(String fileName) {
        String filePath = "";
        if (!StringUtils.isEmptyWithNullStr(fileName)) {
            if (fileName.startsWith("/")) {
                filePath = FileAccessor.getExternalStorePath() + "/download/com.evlalor.yjhnurse" + fileName;
            } else {
                filePath = FileAccessor.getExternalStorePath() + "/download/com.evlalor.yjhnurse/" + fileName;
            }
        }
        return filePath;
    }

    /**
     * Ends with "/" because callers append a bare file name.
     */
    public static String getVideoPath() {
        return FileAccessor.getExternalStorePath() + "/download/com.evlalor.yjhnurse/";
    }

    /**
     * @param fileName:文件名称
     * @return（true:存在   false:不存在）
     */
    public static boolean existFile(String fileName) {
        // An empty or null name returns false without touching the file system.
        boolean isExist = false;
        if (!StringUtils.isEmptyWithNullStr(fileName)) {
            File file = new File(getVideoPath() + fileName);
            isExist = file.exists();
        }
        return isExist;
    }

    /**
     * Bound to the looper of the thread that initializes this class. Worker threads post here so
     * toasts are shown from that thread.
     */
    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // 1001 and 1004 are search statuses forwarded unchanged. 1003 has no case and falls
            // through to default.
            switch (msg.what) {
                case DOWNLOAD_FINISH:
                    ToastUtil.showMessage("download finish", Toast.LENGTH_SHORT);
                    break;
                case PLATBACK_EXCEPTION:
                    ToastUtil.showMessage("playback abnormal termination,error=" + msg.arg1, Toast.LENGTH_SHORT);
                    break;
                case PLATBACK_FINISH:
                    ToastUtil.showMessage("playback by time over", Toast.LENGTH_SHORT);
                    break;
                case DOWNLOAD_EXCEPTION:
                    ToastUtil.showMessage("download termination,error=" + msg.arg1, Toast.LENGTH_SHORT);
                    break;
                case PLATBACK_PROCESS:
                    LogUtil.e("下载进度：" + nProgress + "%");
                    break;
                case 1004:
                    ToastUtil.showMessage("Exception in searching", Toast.LENGTH_SHORT);
                    break;
                case 1001:
                    LogUtil.e("No file found");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requires a valid IP and port and a non-empty user name and password. On success it stores
     * the handle, stops SADP discovery and reports ("1", "0"). Every failure reports ("0",
     * "-200").
     */
    private static void login_v30_jni(String szDevName,
                                      DevNetInfo struDevNetInfo) {
        if (struDevNetInfo.checkIp() && struDevNetInfo.checkPort()
                && !struDevNetInfo.m_szUserName.isEmpty()
                && !struDevNetInfo.m_szPassword.isEmpty()) {
            String strIP = null;
            int nPort = -1;
            String strUser = null;
            String strPsd = null;
            NET_DVR_DEVICEINFO_V30 m_oNetDvrDeviceInfoV30 = new NET_DVR_DEVICEINFO_V30();
            strIP = struDevNetInfo.m_szIp;
            nPort = Integer.parseInt(struDevNetInfo.m_szPort);
            strUser = struDevNetInfo.m_szUserName;
            strPsd = struDevNetInfo.m_szPassword;
            // A failed login stores a negative value, so the next checkDeviceStatus runs discovery
            // again.
            lUserID = HCNetSDK.getInstance().NET_DVR_Login_V30(strIP, nPort,
                    strUser, strPsd, m_oNetDvrDeviceInfoV30);
            if (lUserID < 0) {
                Log.e("SimpleDemo", "NET_DVR_Login is failed!Err:"
                        + HCNetSDK.getInstance().NET_DVR_GetLastError());
                if (mDeviceListener != null) {
                    mDeviceListener.deviceStatus("0", "-200", "设备未开机或者热点名称及密码错误");
                }
            } else {
                LogUtil.e("NET_DVR_Login is Successful!：--lUserID:" + lUserID);
                HCSadpSDKJNAInstance.getInstance().SADP_Stop();
                if (mDeviceListener != null) {
                    mDeviceListener.deviceStatus("1", "0", "");
                }
            }
        } else {
            LogUtil.e("login_v30_jni failed with error param");
            if (mDeviceListener != null) {
                mDeviceListener.deviceStatus("0", "-200", "设备未开机或者热点名称及密码错误");
            }
        }
    }

    /**
     * Returns the index of the first zero byte, or the array length if there is none. For example,
     * {'a','b',0,0} gives 2.
     */
    private static int returnActualLength(byte[] strTemp) {
        int i = 0;
        for (i = 0; i < strTemp.length; i++) {
            if (strTemp[i] == 0) {
                return i;
            }
        }
        return i;
    }

    /**
     * videoRecord receives the search results (an empty list when none match); getVideoListFile
     * receives error text or an error code.
     */
    public interface videoRecordListListener {
        void videoRecord(List<FileInfo> list);

        void getVideoListFile(String msg);
    }

    /**
     * state is "1" when connected and "0" otherwise. code is "0" for success, "-100" when the
     * hotspot is off, and "-200" for discovery, init or login failure.
     */
    public interface deviceStatusListener {
        void deviceStatus(String state, String code, String msg);
    }

    /**
     * process is the last progress value as text ("0" when the download never started), and msg is
     * the error text or "".
     */
    public interface loadFileCompleteListener {
        void onFinish(boolean result, String filePath, String process, String msg);
    }
}
