/*
 * Holds a file's name, path and Base64 content as strings keyed for Gson, with a toString that
 * prints all three.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.SerializedName;

public class DAPhotoItem {

    @SerializedName("fileName")
    private String fileName;
    @SerializedName("filePath")
    private String filePath;
    @SerializedName("fileBase64")
    private String fileBase64;

    public DAPhotoItem(String fileName, String filePath, String fileBase64) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileBase64 = fileBase64;
    }

    public String getFileBase64() {
        return fileBase64;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        // Prints the whole fileBase64 string, so the output grows with the encoded file size.
        return "DAPhotoItem{" +
                "fileName = '" + fileName + '\'' +
                ",filePath = '" + filePath + '\'' +
                ",fileBase64 = '" + fileBase64 + '\'' +
                "}";
    }

}
