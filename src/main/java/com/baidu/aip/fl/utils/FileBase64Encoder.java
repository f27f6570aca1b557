/*
 * Base64-encodes a file in chunks: setInputFile must run first to open the stream, then each
 * encode call reads and encodes the next chunk.
 */
package com.baidu.aip.fl.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileBase64Encoder {

    /**
     * 24576 is a multiple of 3, so full chunks encode with no padding and their outputs can be
     * joined.
     */
    private byte[] buffer = new byte[24 * 1024];
    private InputStream inputStream;

    public void setInputFile(File inputFile) throws FileNotFoundException {
        inputStream = new FileInputStream(inputFile);
    }

    public byte[] encode() {
        byte[] encodedBytes = null;
        int leng;
        try {
            leng = inputStream.read(buffer);
            // End of file closes the stream and returns null, telling the caller to stop.
            if (leng == -1) {
                closeInputStream();
                return null;
            }
            encodedBytes = android.util.Base64.encode(buffer, 0, leng, android.util.Base64.DEFAULT);
        } catch (IOException e) {
            // A read error also closes the stream and returns null.
            closeInputStream();
            e.printStackTrace();
        }
        return encodedBytes;
    }

    private void closeInputStream() {
        try {
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
