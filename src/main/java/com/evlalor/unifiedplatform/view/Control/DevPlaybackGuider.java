/*
 * Forwards recording search and download calls straight to the HCNetSDK singleton and returns its
 * raw results. A search starts with FindFile_V30_jni to get a handle, calls FindNextFile_V30_jni
 * with that handle until the status says there is nothing more, then closes it with
 * FindClose_V30_jni. A download starts with GetFileByName_jni, is polled through
 * GetDownloadPos_jni and is ended with StopGetFile_jni. After a -1 or false result,
 * SDKGuider.GetLastError_jni gives the SDK's error code.
 */
package com.evlalor.unifiedplatform.view.Control;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_FILECOND;
import com.hikvision.netsdk.NET_DVR_FINDDATA_V30;
import com.hikvision.netsdk.NET_DVR_TIME;

import java.util.Calendar;

/**
 * 回放导引：录像文件查找与按文件名下载
 */
public class DevPlaybackGuider {

    /**
     * Copies the calendar's date and time into the SDK time; the month is 1-based there.
     */
    public void ConvertToTime(NET_DVR_TIME time, Calendar calendar) {
        time.dwYear = calendar.get(Calendar.YEAR);
        time.dwMonth = calendar.get(Calendar.MONTH) + 1;
        time.dwDay = calendar.get(Calendar.DAY_OF_MONTH);
        time.dwHour = calendar.get(Calendar.HOUR_OF_DAY);
        time.dwMinute = calendar.get(Calendar.MINUTE);
        time.dwSecond = calendar.get(Calendar.SECOND);
    }

    /**
     * Starts a file search; answers the search handle, or -1.
     */
    public int FindFile_V30_jni(int lUserID, NET_DVR_FILECOND lpSearchInfo) {
        return HCNetSDK.getInstance().NET_DVR_FindFile_V30(lUserID, lpSearchInfo);
    }

    /**
     * Fills lpFindData with the next file found; answers the SDK's status code (1000 file found,
     * 1001 no file, 1002 still searching, 1003 no more files, 1004 search failed) or -1.
     */
    public int FindNextFile_V30_jni(int lFindHandle, NET_DVR_FINDDATA_V30 lpFindData) {
        return HCNetSDK.getInstance().NET_DVR_FindNextFile_V30(lFindHandle, lpFindData);
    }

    /**
     * Closes the search named by the handle from FindFile_V30_jni, ending the FindNextFile_V30_jni
     * loop for it.
     */
    public boolean FindClose_V30_jni(int lFindHandle) {
        return HCNetSDK.getInstance().NET_DVR_FindClose_V30(lFindHandle);
    }

    /**
     * Starts downloading the recording sFileName to the local file sSavedFileName; answers the
     * download handle, or -1.
     */
    public int GetFileByName_jni(int lUserID, String sFileName, String sSavedFileName) {
        return HCNetSDK.getInstance().NET_DVR_GetFileByName(lUserID, sFileName, sSavedFileName);
    }

    /**
     * The download's progress in percent (0-100); any other value means the download failed.
     */
    public int GetDownloadPos_jni(int lFileHandle) {
        return HCNetSDK.getInstance().NET_DVR_GetDownloadPos(lFileHandle);
    }

    /**
     * Ends the download opened by GetFileByName_jni; its handle serves the progress polling until
     * then.
     */
    public boolean StopGetFile_jni(int lFileHandle) {
        return HCNetSDK.getInstance().NET_DVR_StopGetFile(lFileHandle);
    }
}
