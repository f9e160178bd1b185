/*
 * Plain holder for one FAQ entry made of a type, a question, a description and an open flag;
 * unlike the request and reply classes beside it, it carries no Gson annotations.
 */
package com.belvivio.app.Model.DA;

public class DAFaqListItem {


    public String getDescription() {
        return description;
    }

    public String getFaqType() {
        return faqType;
    }

    /**
     * Returns the boxed isOpen, which is null until setOpen is called, so unboxing it directly
     * throws NullPointerException.
     */
    public Boolean getOpen() {
        return isOpen;
    }

    public String getQuestion() {
        return question;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFaqType(String faqType) {
        this.faqType = faqType;
    }

    public void setOpen(Boolean open) {
        isOpen = open;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    private String faqType;
    private String description;
    private String question;
    private Boolean isOpen;

}
