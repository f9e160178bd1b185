package com.belvivio.app.Model;

import P3.c_2;

/**
 * Holds texts for one page: declarationAndAuthorisation, contentDeclarationAndAuthorisation,
 * checkAgree, disclaimer and contentDisclaimer. Each stays null until set.
 */
public class DeclarationAndAuthorisationPage {

    @c_2("declarationAndAuthorisation")
    private String declarationAndAuthorisation;

    @c_2("contentDeclarationAndAuthorisation")
    private String contentDeclarationAndAuthorisation;

    @c_2("checkAgree")
    private String checkAgree;

    @c_2("disclaimer")
    private String disclaimer;

    public String getCheckAgree() {
        return checkAgree;
    }

    public String getContentDeclarationAndAuthorisation() {
        return contentDeclarationAndAuthorisation;
    }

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
     * This field is declared after the accessors that use it. Java permits that, so moving it up
     * changes nothing.
     */
    @c_2("contentDisclaimer")
    private  String contentDisclaimer;


}
