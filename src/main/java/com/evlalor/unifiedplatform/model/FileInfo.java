/*
 * Holds one file entry's index, name, size, start and end times and order number, all set by the
 * constructor; there are no setters, so only dwFileSize can change afterwards.
 */
package com.evlalor.unifiedplatform.model;

public class FileInfo {
    private String fileIndex;
    private String fileName;
    /**
     * Public as well as read by getDwFileSize, so direct writes show through the getter; as an int
     * it holds at most 2,147,483,647.
     */
    public int dwFileSize;
    private String startTime;
    private String endTime;
    private String orderNo;

    public FileInfo(String fileIndex, String fileName, int dwFileSize,
                    String startTime, String endTime, String orderNo) {
        this.fileIndex = fileIndex;
        this.fileName = fileName;
        this.dwFileSize = dwFileSize;
        this.startTime = startTime;
        this.endTime = endTime;
        this.orderNo = orderNo;
    }

    public String getFileName() {
        return fileName;
    }


    public String getFileIndex() {
        return fileIndex;
    }

    public int getDwFileSize() {
        return dwFileSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
