/*
 * Holds the texts of a declaration page as two pairs of strings, declarationAndAuthorisation with
 * its content and disclaimer with its content, plus checkAgree, each filled by Gson from its
 * annotated key. The getters and setters pass values straight through, and any key absent from the
 * JSON leaves its field null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class DeclarationAndAuthorisationPage {

    @SerializedName("declarationAndAuthorisation")
    private String declarationAndAuthorisation;

    @SerializedName("contentDeclarationAndAuthorisation")
    private String contentDeclarationAndAuthorisation;

    @SerializedName("checkAgree")
    private String checkAgree;

    @SerializedName("disclaimer")
    private String disclaimer;

    public String getCheckAgree() {
        return checkAgree;
    }

    public String getContentDeclarationAndAuthorisation() {
        return contentDeclarationAndAuthorisation;
    }

    /**
     * Reads contentDisclaimer, declared at the end of the class; Gson binds it by its key, so its
     * position does not matter.
     */
    public String getContentDisclaimer() {
        return contentDisclaimer;
    }

    public String getDeclarationAndAuthorisation() {
        return declarationAndAuthorisation;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setCheckAgree(String checkAgree) {
        this.checkAgree = checkAgree;
    }

    public void setContentDeclarationAndAuthorisation(String contentDeclarationAndAuthorisation) {
        this.contentDeclarationAndAuthorisation = contentDeclarationAndAuthorisation;
    }

    public void setContentDisclaimer(String contentDisclaimer) {
        this.contentDisclaimer = contentDisclaimer;
    }

    public void setDeclarationAndAuthorisation(String declarationAndAuthorisation) {
        this.declarationAndAuthorisation = declarationAndAuthorisation;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    /**
     * Bound to "contentDisclaimer"; the extra space in the declaration has no effect.
     */
    @SerializedName("contentDisclaimer")
    private  String contentDisclaimer;


}
