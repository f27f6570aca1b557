/*
 * Records microphone audio into AAC-encoded MPEG-4 files inside one directory, which is fixed when
 * the single shared instance is first created. prepareAudio picks the output path, configures and
 * starts a MediaRecorder, and then notifies the registered listener. getVoiceLevel polls that
 * recorder while it runs, and release or cancel stops and frees it. The current file path is
 * shared state: prepareAudio and getFilePathByFileName overwrite it, while getmCurrentFilePath and
 * existFile read it.
 */
package com.evlalor.unifiedplatform.widget.AudioRecord;

import android.media.MediaRecorder;

import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 配置录音的管理类
 */

public class AudioRecordManager {

    private MediaRecorder mMediaRecorder;
    /**
     * Set true only after start succeeds, and checked by getVoiceLevel before it reads the
     * recorder.
     */
    private boolean isPrepared = false;
    private static AudioRecordManager mInstance;
    private String mDir;
    private String mCurrentFilePath;

    private SimpleDateFormat mDF = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Uses double-checked lazy creation, so audioDir only matters on the first call and arguments
     * on later calls are ignored.
     */
    public static AudioRecordManager getmInstance(String audioDir){
        if (mInstance==null){
            synchronized (AudioRecordManager.class){
                if (mInstance==null){
                    mInstance = new AudioRecordManager(audioDir);
                }
            }
        }
        return mInstance;
    }

    private AudioRecordManager(String audioDir){
        mDir = audioDir;
    }

    /**
     * @Description: 准备状态的监听
     */
    public interface AudioStateListener{
        void wellPrepared();
    }

    private AudioStateListener mListener;

    public void setAudioStateListener(AudioStateListener listener){
        mListener = listener;
    }

    /**
     * 录音准备
     */
    public void prepareAudio(String fileName){
        try {
            // Cleared first so that a failed attempt below leaves the flag false.
            isPrepared = false;

            File dir = new File(mDir);
            if (!dir.exists()){//如果文件目录不存在，则创建一个
                dir.mkdirs();
            }

            String fileNameStr = "";
            // A null or empty name gets a timestamped name; otherwise .aac is appended to the
            // given name.
            if (StringUtils.isEmptyWithNullStr(fileName)){
                fileNameStr = generateName();
            }else {
                fileNameStr = fileName + ".aac";
            }
            File file = new File(dir,fileNameStr);
            // Stored before the recorder is built, so it names the attempted file even if setup
            // fails.
            mCurrentFilePath = file.getAbsolutePath();
            LogUtil.e("prepareAudio mCurrentFilePath:" + mCurrentFilePath);

            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            //设置音频来源,麦克风
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //设置音频编码
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //设置采样率
            mMediaRecorder.setAudioSamplingRate(8000);
            //准备
            mMediaRecorder.prepare();
            //开始
            mMediaRecorder.start();
            // The listener fires only after start returns; any exception above skips it and is
            // logged and swallowed.
            isPrepared = true;
            if (mListener!=null){
                mListener.wellPrepared();
                LogUtil.e("AudioRecordManager prepareAudio filePath:" + mCurrentFilePath);
            }

        }catch (Exception e){
            e.printStackTrace();
            LogUtil.e("prepareAudio:" + e);
        }
    }

    /**
     * 根据当前时间生成文件的名称
     */
    private String generateName(){
        return mDF.format(new Date()) + "_"+"666"+ ".mp3";
    }

    /**
     * 获取音量等级
     */
    public int getVoiceLevel(int maxLevel){
        // Scales the 0–32767 amplitude to a level from 1 upward. With maxLevel 7, amplitude 32767
        // gives 32767*7/32768 = 6 in integer division, plus 1 = 7, and silence gives 0 + 1 = 1.
        if (isPrepared){
            try {
                // mMediaRecorder.getMaxAmplitude():获取每次调用时所录的一段时间内采样获得的最大振幅,范围在0-32767之间
                return  mMediaRecorder.getMaxAmplitude() * maxLevel/32768 + 1;
            } catch (Exception e){
            }
        }
        // Returned when not recording or when reading the amplitude throws, so callers get the
        // lowest level.
        return 1;
    }

    /**
     * 释放资源
     */
    public void release(){

        if (mMediaRecorder != null){
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.setOnInfoListener(null);
            mMediaRecorder.setPreviewDisplay(null);
            // stop throws a RuntimeException when nothing usable was recorded. The failed recorder
            // is then released and replaced by a fresh one, so the shared release below still has
            // an object to free.
            try {
                mMediaRecorder.stop();
            }catch (RuntimeException ex){
                mMediaRecorder.release();
                mMediaRecorder = null;
                mMediaRecorder = new MediaRecorder();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
            LogUtil.e("--AudioRecorderHideView，释放资源 ok --");
        }
    }

    /**
     * 取消
     */
    public void cancel(){
        LogUtil.e("--AudioRecorderHideView，cancel 取消录制 ok --");
        // Only releases the recorder; the partly written file stays on disk.
        release();
    }

    public String getmCurrentFilePath(){
        LogUtil.e("getmCurrentFilePath -- filePath:" + mCurrentFilePath);
        return mCurrentFilePath;
    }

    /**
     * Builds a path under the directory without adding an extension and without changing the
     * current path.
     */
    public String getmCurrentFilePath_new(String fileName){
        File dir = new File(mDir);
        if (!dir.exists()){//如果文件目录不存在，则创建一个
            dir.mkdirs();
        }

        File file = new File(dir,fileName);
        return file.getAbsolutePath();
    }

    public String getFilePathByFileName(String fileName){
        File dir = new File(mDir);
        if (!dir.exists()){//如果文件目录不存在，则创建一个
            dir.mkdirs();
        }

        File file = new File(dir,fileName + ".aac");
        // Unlike getmCurrentFilePath_new, this overwrites the current path that existFile checks.
        mCurrentFilePath = file.getAbsolutePath();
        return  mCurrentFilePath;
    }

    public boolean existFile() {
        // 判断文件是否存在
        boolean retFlag = false;
        // Returns false when no path has been set yet.
        if (mCurrentFilePath != null) {
            File f = new File(mCurrentFilePath);
            retFlag = f.exists();
        }
        return retFlag;
    }
}
