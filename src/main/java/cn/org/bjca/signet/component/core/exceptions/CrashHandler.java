/*
 * Receives uncaught exceptions once installed as the default handler, writes a timestamped report
 * with app and device details and the stack trace to a crashHandler folder on external storage,
 * zips that report beside it, then passes the crash on. init must run first: it stores the Context
 * used for device details, asks for storage permission and saves the previous default handler.
 * dumpToSDCard sets mLodPath and time, which uncaughtException then reuses to name the .txt and
 * .zip files.
 */
package cn.org.bjca.signet.component.core.exceptions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = CrashHandler.class.getSimpleName();

    private static CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;

    /**
     * The default handler found at init time, kept so each crash is still passed to it after the
     * report; null if none was set.
     */
    private Thread.UncaughtExceptionHandler mDefaultExceptionHandler;

    private String mLodPath;

    /**
     * Timestamp of the latest dump; shared with uncaughtException so the zip gets the same base
     * name as the text file.
     */
    private String time;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static String[] PERMISSIONS_STORAGE = {

            "android.permission.READ_EXTERNAL_STORAGE",

            "android.permission.WRITE_EXTERNAL_STORAGE" };

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {

        return INSTANCE;

    }

    /**
     * The context must be an Activity, since it is cast for the permission request. The old
     * default is read before this handler replaces it; in the other order the saved handler would
     * be this object and the hand-off would call itself.
     */
    public void init(Context context) {

        mContext = context;

        verifyStoragePermissions((Activity) context);

        mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The dump runs first because it fills mLodPath and time, from which both paths below are
        // built.
        dumpToSDCard(t,e);
        String lotTxt = mLodPath + time + ".txt";
        String lotZip = mLodPath + time + ".zip";
        try
        {
            zip(lotTxt,lotZip);//压缩日志
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }

        e.printStackTrace();

        //如果系统提供了默认的异常处理器,则交给系统去结束程序,否则就由自己结束自己
        if(mDefaultExceptionHandler!=null){
            mDefaultExceptionHandler.uncaughtException(t, e);
        }else{
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

    /**
     * Does nothing when external storage is not mounted. Otherwise writes one file per crash,
     * named from the crash time, for example crashHandler/2020-01-31-14-05-09.txt.
     */
    private void dumpToSDCard(Thread t, Throwable e) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.i(TAG, "no sdcard skip dump ");
            return;
        }
        mLodPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/crashHandler/";
        File file = new File(mLodPath);
        if(!file.exists()){
            file.mkdirs();
        }
        // Dashes keep the timestamp valid as a file name; with one-second resolution, two crashes
        // in the same second share a name and FileWriter replaces the earlier file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        time = sdf.format(new Date(System.currentTimeMillis()));
        Log.i(TAG, mLodPath + time + ".txt");
        File fullPathFile = new File(mLodPath, time + ".txt");
        try {
            // Report layout: timestamp, device lines, a blank line, then the stack trace; close
            // flushes the buffer to disk.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(fullPathFile)));
            pw.println(time);
            dumpPhoneInfo(pw);
            pw.println();
            e.printStackTrace(pw);
            pw.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Needs mContext from init; each line reads like App Version: name_code. If the package lookup
     * fails, the report holds only the timestamp and trace.
     */
    private void dumpPhoneInfo(PrintWriter pw) {
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                pw.print("App Version: ");
                pw.print(pi.versionName);
                pw.print('_');
                pw.println(pi.versionCode);
                pw.print("OS Version: ");
                pw.print(Build.VERSION.RELEASE);
                pw.print("_");
                pw.println(Build.VERSION.SDK_INT);
                pw.print("Vendor: ");
                pw.println(Build.MANUFACTURER);
                pw.print("Model: ");
                pw.println(Build.MODEL);
                pw.print("CPU ABI: ");
                pw.println(Build.CPU_ABI);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    // 创建zip文件
    private void zip(String src, String dst) throws IOException
    {
        // A single file becomes one top-level entry; for a folder each child becomes a top-level
        // entry and the folder's own name is left out. An existing dst is overwritten.
        File dstFile = new File(dst);
        File f = new File(src);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(dstFile));
        if(f.isFile()){
            zipFileOrDirectory(out, f, "");
        }else{
            File[] fileList = f.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                zipFileOrDirectory(out, fileList[i], "");
            }
        }
        if(out != null) {
            out.close();
        }
    }

    /**
     * Folders recurse with their name and a slash added to curPath, so file b.txt in folder a
     * gives entry a/b.txt. Errors while adding are printed and skipped, so other entries still go
     * in.
     */
    private static void zipFileOrDirectory(ZipOutputStream out, File fileOrDirectory,
                                           String curPath) throws IOException {
        // 从文件中读取字节的输入流
        FileInputStream in = null;
        try {
            // 若是目录, 采用递归的方法遍历子目录.
            if (fileOrDirectory.isDirectory()) {
                File[] entries = fileOrDirectory.listFiles();
                for (int i = 0; i < entries.length; i++) {
                    zipFileOrDirectory(out, entries[i], curPath + fileOrDirectory.getName() + "/");
                }
            } else {
                int length = 0;
                // Copies in 4096-byte chunks, writing only the count read, since the last chunk is
                // usually shorter; read returns -1 at end.
                byte[] buffer = new byte[4096];
                // 压缩源文件
                in = new FileInputStream(fileOrDirectory);
                out.putNextEntry(new ZipEntry(curPath + fileOrDirectory.getName()));
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                out.closeEntry();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            if (in != null) {
                in.close();
            }
        }
    }

    //判断是否有写入外部存储的权限,没有则申请
    public static void verifyStoragePermissions(Activity activity) {

        // Runtime check only on SDK 24 and above; requestPermissions returns at once and shows a
        // dialog, so permission may not yet be granted when a crash is written.
        if(android.os.Build.VERSION.SDK_INT >=24 ) {

            try {

                //检测是否有写的权限

                int permission = ActivityCompat.checkSelfPermission(activity,

                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (permission != PackageManager.PERMISSION_GRANTED) {

                    // 没有写的权限，去申请写的权限，会弹出对话框

                    ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);

                }

            } catch (Exception e) {

                e.printStackTrace();

            }

        }

    }
}
