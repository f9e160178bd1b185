/*
 * Holds the fields of an appointment request as plain strings, each bound by Gson's
 * @SerializedName to a JSON key of the same spelling, so the wire names stay fixed even if a Java
 * field is renamed. Three constructors fill growing prefixes of the five fields, and the getters
 * and setters read or replace single values with no checks.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentObj {

    @SerializedName("scheduleId")
    @Expose
    private String scheduleId;

    @SerializedName("clinicalInfoId")
    @Expose
    private String clinicalInfoId;

    @SerializedName("serviceCode")
    @Expose
    private String serviceCode;

    /**
     * consultationType has no getter or setter, so only the four- and five-argument constructors
     * set it, and it leaves the object only through serialization.
     */
    @SerializedName("consultationType")
    @Expose
    private String consultationType;

    @SerializedName("paymentId")
    @Expose
    private String paymentId;

    /**
     * Leaves consultationType and paymentId null; for an object built here, setPaymentId is the
     * only way to add a payment id later.
     */
    public AppointmentObj(String scheduleId, String clinicalInfoId, String serviceCode) {
        this.scheduleId = scheduleId;
        this.clinicalInfoId = clinicalInfoId;
        this.serviceCode = serviceCode;
    }

    public String getClinicalInfoId() {
        return clinicalInfoId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setClinicalInfoId(String clinicalInfoId) {
        this.clinicalInfoId = clinicalInfoId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public AppointmentObj(String scheduleId, String clinicalInfoId, String serviceCode,String consultationType) {
        this.scheduleId = scheduleId;
        this.clinicalInfoId = clinicalInfoId;
        this.serviceCode = serviceCode;
        this.consultationType = consultationType;
    }

    public AppointmentObj(String scheduleId, String clinicalInfoId, String serviceCode, String consultationType,
                          String paymentId) {
        this.scheduleId = scheduleId;
        this.clinicalInfoId = clinicalInfoId;
        this.serviceCode = serviceCode;
        this.consultationType = consultationType;
        this.paymentId = paymentId;
    }
}
