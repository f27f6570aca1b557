/*
 * Creates nested directories one level at a time and writes a byte array to a file.
 */
package cn.org.bjca.signet.component.core.utils;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtil {
    /**
     * The first "/"-separated segment is used as a root and never created itself. For
     * "/sdcard/a/b" it tries "/sdcard", then "/sdcard/a", then "/sdcard/a/b". A failed mkdir is
     * ignored.
     */
    public static void mkDir(String dirName){
        String path="";
        String [] dirArray = dirName.split("/");

        for (int i = 1; i < dirArray.length; i++) {
            path = path +"/"+ dirArray[i];
            File testFile = new File(dirArray[0]+path);
            if (!testFile.exists())
                testFile.mkdir();
        }
    }

    public static void writeByteArrayToFile(byte[] content, String destinationDirName) throws Exception {
        FileOutputStream fos = null;
        File destinationFile;

        try {
            destinationFile = new File(destinationDirName);
            // Opening the stream replaces any existing file content.
            fos = new FileOutputStream(destinationFile.getCanonicalPath());
            fos.write(content);
            fos.flush();
        } catch (Exception e) {
            throw e;
        } finally {

            // Closes the stream even after a write failure. An exception from close is rethrown.
            if (fos != null)
                try {
                    fos.close();
                } catch (Exception e) {
                    throw e;
                } finally {
                    fos = null;
                }
        }
    }
}
