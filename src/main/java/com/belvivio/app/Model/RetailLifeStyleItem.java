/*
 * Holds one content item as four strings: h3, imageLogoURL, content and disclaimer. Gson fills
 * each from the key of the same name, and the class only stores and prints them.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class RetailLifeStyleItem {

    @SerializedName("h3")
    private String h3;
    @SerializedName("imageLogoURL")
    private String imageLogoURL;
    /**
     * Any field is null when its key is missing from the JSON, so callers reading these values
     * have to allow for that.
     */
    @SerializedName("content")
    private String content;
    @SerializedName("disclaimer")
    private String disclaimer;

    public String getH3() {
        return h3;
    }

    public void setH3(String h3) {
        this.h3 = h3;
    }

    public String getImageLogoURL() {
        return imageLogoURL;
    }

    public void setImageLogoURL(String imageLogoURL) {
        this.imageLogoURL = imageLogoURL;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    /**
     * Prints the fields in declaration order.
     */
    @Override
    public String toString() {
        return
                "RetailLifeStyleItem{" +
                        "h3 = '" + h3 + '\'' +
                        ",imageLogoURL = '" + imageLogoURL + '\'' +
                        ",content = '" + content + '\'' +
                        ",disclaimer = '" + disclaimer + '\'' +
                        "}";
    }
}
