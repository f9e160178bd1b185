/*
 * Describes one attachment by name, Uri and Base64 content, tagged with an int fileType. The
 * three-argument constructor sets FILE_TYPE_LOCAL, while the four-argument one stores whatever int
 * it is given.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import android.net.Uri;

public class AttachmentListItem {

    /**
     * fileType is meant to hold one of these two values, but nothing in this class restricts it to
     * them.
     */
    public static int FILE_TYPE_SERVER = 1;
    public static int FILE_TYPE_LOCAL = 2;

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("filePath")
    private Uri filePath;

    @SerializedName("fileBase64")
    private String fileBase64;
    private int fileType;

    public AttachmentListItem(String fileName, Uri filePath, String fileBase64) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileBase64 = fileBase64;
        this.fileType = FILE_TYPE_LOCAL;
    }

    public String getFileBase64() {
        return fileBase64;
    }

    public String getFileName() {
        return fileName;
    }

    public Uri getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(Uri filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * Leaves out fileType and includes the full Base64 text, so the result grows with the size of
     * the file.
     */
    @Override
    public String toString() {
        return "AttachmentListItem{" +
                "fileName = '" + fileName + '\'' +
                ",filePath = '" + filePath + '\'' +
                ",fileBase64 = '" + fileBase64 + '\'' +
                "}";
    }

    public AttachmentListItem(String fileName,
                              Uri filePath,
                              String fileBase64,
                              int fileType) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileBase64 = fileBase64;
        this.fileType = fileType;
    }
}
