package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the tele-consult appointment history: data is handed on as JSON and read as
 * ConsultationHistoryData.
 */
public class ConsultationHistoryResponse {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private ConsultationHistoryData data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public ConsultationHistoryData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
