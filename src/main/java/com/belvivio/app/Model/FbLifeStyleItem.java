package com.belvivio.app.Model;

import P3.c_2;

/**
 * There is no declared constructor, so all four fields start null.
 */
public class FbLifeStyleItem {
    @c_2("h3")
    private String h3;

    @c_2("imageLogoURL")
    private String imageLogoURL;

    @c_2("content")
    private String content;

    @c_2("disclaimer")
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
     * This is the only setter for imageLogoURL, and it keeps the name setImageLogoURL111. A call
     * to setImageLogoURL will not compile.
     */
    public void setImageLogoURL111(String imageLogoURL111) {
        this.imageLogoURL = imageLogoURL111;
    }

    /**
     * Prints all four fields. The labels equal both the field names and their c_2 strings.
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
