/*
 * Gson-mapped content item of four strings, with getters and setters over them, whose JSON keys
 * equal the field names.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class FbLifeStyleItem {
    /**
     * Each tag equals its field name. Renaming a field in code therefore keeps its JSON key
     * unchanged only while the tag string stays the same.
     */
    @SerializedName("h3")
    private String h3;

    @SerializedName("imageLogoURL")
    private String imageLogoURL;

    @SerializedName("content")
    private String content;

    @SerializedName("disclaimer")
    private String disclaimer;

    public String getContent() {
        return content;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getH3() {
        return h3;
    }

    public String getImageLogoURL() {
        return imageLogoURL;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setH3(String h3) {
        this.h3 = h3;
    }

    /**
     * setImageLogoURL111 writes the imageLogoURL field that getImageLogoURL returns. No method
     * named setImageLogoURL exists here, so a call under that name will not compile, and tools
     * that pair a getter with a setter by name find no setter for this field.
     */
    public void setImageLogoURL111(String imageLogoURL111) {
        this.imageLogoURL = imageLogoURL111;
    }

    /**
     * Prints all four fields. The labels equal both the field names and their SerializedName strings.
     */
    @Override
    public String toString() {
        return
                "FbLifeStyleItem{" +
                        "h3 = '" + h3 + '\'' +
                        ",imageLogoURL = '" + imageLogoURL + '\'' +
                        ",content = '" + content + '\'' +
                        ",disclaimer = '" + disclaimer + '\'' +
                        "}";
    }
}
