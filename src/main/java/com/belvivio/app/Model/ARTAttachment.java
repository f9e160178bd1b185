package com.belvivio.app.Model;

import android.net.Uri;

/**
 * One file picked for the ART form: where it lies, its name, size and type as shown in the list,
 * and its Uri for the thumbnail. Kept on the device only.
 */
public class ARTAttachment {
    private String filePath;
    private String fileName;
    private String fileSize;
    private String fileType;
    private Uri fileUri;

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }
}
