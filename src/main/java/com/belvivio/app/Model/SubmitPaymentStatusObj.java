/*
 * Carries a visit id with a payment reference number and a payment status, which Gson writes under
 * the keys visitId, paymentRefNo and paymentStatus.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitPaymentStatusObj {

    /**
     * visitId is an Integer and goes out as a JSON number, while SubmitConsultReturnObj and
     * PaymentInfo hold visitId as a String. Moving a value across needs Integer.valueOf, which
     * throws NumberFormatException on text that is not a whole number.
     */
    @SerializedName("visitId")
    @Expose
    private Integer visitId;

    public SubmitPaymentStatusObj(Integer visitId, String paymentRefNo, String paymentStatus) {
        this.visitId = visitId;
        this.paymentRefNo = paymentRefNo;
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentRefNo() {
        return paymentRefNo;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getVisitId() {
        return visitId;
    }

    public void setPaymentRefNo(String paymentRefNo) {
        this.paymentRefNo = paymentRefNo;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setVisitId(Integer visitId) {
        this.visitId = visitId;
    }

    @SerializedName("paymentRefNo")
    @Expose
    private String paymentRefNo;

    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;



}
