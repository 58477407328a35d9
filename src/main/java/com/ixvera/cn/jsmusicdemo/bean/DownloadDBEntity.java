/*
 * Holds one download row, fixed at construction and read through getters.
 */
package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 下载任务: one row of the download table, sizes in bytes.
 */
public class DownloadDBEntity {

    private String downloadId;
    /**
     * long, not int, so byte counts past the int limit of about 2.1 billion do not overflow.
     */
    private long totalSize;
    private long completedSize;
    private String fileName;

    /**
     * No setter exists, so recording more finished bytes means building a new entity.
     */
    public DownloadDBEntity(String downloadId, long totalSize, long completedSize, String fileName) {
        this.downloadId = downloadId;
        this.totalSize = totalSize;
        this.completedSize = completedSize;
        this.fileName = fileName;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public String getFileName() {
        return fileName;
    }
}
