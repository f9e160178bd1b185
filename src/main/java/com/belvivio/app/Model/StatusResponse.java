package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

import java.util.List;

public class StatusResponse {

    /**
     * The c_2 string is actionMessages while the field and its accessors say actionErrors;
     * renaming one does not rename the other.
     */
    @a_2
    @c_2("actionMessages")
    private List<String> actionErrors;

    @a_2
    @c_2("status")
    private String status;

    public List<String> getActionErrors() {
        return actionErrors;
    }

    public String getStatus() {
        return status;
    }

    public void setActionErrors(List<String> actionErrors) {
        this.actionErrors = actionErrors;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
