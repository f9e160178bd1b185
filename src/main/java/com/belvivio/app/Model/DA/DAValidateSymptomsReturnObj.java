package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

public class DAValidateSymptomsReturnObj {

    @c_2("message")
    @a_2
    private String message;
    /**
     * Boxed Boolean that is null when not set. Use Boolean.TRUE.equals(getShowMessage()) rather
     * than unboxing it.
     */
    @c_2("showMessage")
    @a_2
    private Boolean showMessage;

    public String getMessage() {
        return message;
    }

    public Boolean getShowMessage() {
        return showMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowMessage(Boolean showMessage) {
        this.showMessage = showMessage;
    }

}
