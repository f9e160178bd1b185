package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

/**
 * Status, message and ROCNO are plain strings that stay null until set. The field is named rOCNO,
 * while its accessors use ROCNO.
 */
public class DAConsRequestReturnObj {

    public String getMessage() {
        return message;
    }

    public String getROCNO() {
        return rOCNO;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setROCNO(String rOCNO) {
        this.rOCNO = rOCNO;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @a_2
    @c_2("Message")
    private String message;
    @a_2
    @c_2("ROCNO")
    private String rOCNO;
    @a_2
    @c_2("Status")
    private String status;

}
