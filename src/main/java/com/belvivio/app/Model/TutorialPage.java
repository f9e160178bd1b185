/*
 * Wraps a list of TutorialPageItem entries that Gson reads from the tutorialPageItems key.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TutorialPage {

    /**
     * Null when the key is missing, in which case toString prints tutorialPageItems=null;
     * otherwise it prints the list's own toString.
     */
    @SerializedName("tutorialPageItems")
    private List<TutorialPageItem> tutorialPageItems;

    public List<TutorialPageItem> getTutorialPageItems() {
        return tutorialPageItems;
    }

    public void setTutorialPageItems(List<TutorialPageItem> tutorialPageItems) {
        this.tutorialPageItems = tutorialPageItems;
    }

    @Override
    public String toString() {
        return "TutorialPage{" +
                "tutorialPageItems=" + tutorialPageItems +
                '}';
    }
}
