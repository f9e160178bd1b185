/*
 * Describes one doctor entry in a TeleDoctorsData page: identity text fields, a picture value, an
 * availability flag, a list of TeleDoctorScheduling slots, a clinic code and four Double service
 * amounts. Gson fills it through the SerializedName keys, and the eleven-argument constructor
 * builds one in code. Availability has two getter names and two setter names, and all of them read
 * or write the same isAvailable field.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeleDoctorsRecord {
    @SerializedName("doctorId")
    @Expose
    private String doctorId;
    @SerializedName("doctorMcrNo")
    @Expose
    private String doctorMcrNo;
    @SerializedName("doctorName")
    @Expose
    private String doctorName;
    @SerializedName("doctorPicture")
    @Expose
    private String doctorPicture;
    /**
     * Boxed Boolean: it is null when the key is missing, so unboxing it without a check throws.
     */
    @SerializedName("isAvailable")
    @Expose
    private Boolean isAvailable;
    /**
     * Each element is one slot; the list is null when the JSON lacks the key, and the constructor
     * and setter store the list they receive without copying it.
     */
    @SerializedName("scheduling")
    @Expose
    private List<TeleDoctorScheduling> scheduling;
    @SerializedName("fhn3ClinicCode")
    @Expose
    private String fhn3ClinicCode;
    /**
     * The four service values are boxed Doubles, so any of them may be null when absent from the
     * JSON, and arithmetic on a null one unboxes and throws.
     */
    @SerializedName("serviceAmount")
    @Expose
    private Double serviceAmount;
    @SerializedName("serviceGst")
    @Expose
    private Double serviceGst;
    @SerializedName("serviceGstAmount")
    @Expose
    private Double serviceGstAmount;
    @SerializedName("servicePrice")
    @Expose
    private Double servicePrice;

    /**
     * Arguments go straight into the fields in parameter order; the four adjacent Double
     * parameters (serviceAmount, serviceGst, serviceGstAmount, servicePrice) compile in any order,
     * so a swapped call silently stores the wrong amounts.
     */
    public TeleDoctorsRecord(String doctorId, String doctorMcrNo, String doctorName, String doctorPicture, Boolean isAvailable, List<TeleDoctorScheduling> scheduling,
                             String fhn3ClinicCode, Double serviceAmount, Double serviceGst, Double serviceGstAmount, Double servicePrice) {
        this.doctorId = doctorId;
        this.doctorMcrNo = doctorMcrNo;
        this.doctorName = doctorName;
        this.doctorPicture = doctorPicture;
        this.isAvailable = isAvailable;
        this.scheduling = scheduling;
        this.fhn3ClinicCode = fhn3ClinicCode;
        this.serviceAmount = serviceAmount;
        this.serviceGst = serviceGst;
        this.serviceGstAmount = serviceGstAmount;
        this.servicePrice = servicePrice;
    }

    /**
     * Returns the same value as getIsAvailable, because both names read the one isAvailable field.
     */
    public Boolean getAvailable() {
        return isAvailable;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorMcrNo() {
        return doctorMcrNo;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPicture() {
        return doctorPicture;
    }

    public String getFhn3ClinicCode() {
        return fhn3ClinicCode;
    }

    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public List<TeleDoctorScheduling> getScheduling() {
        return scheduling;
    }

    public Double getServiceAmount() {
        return serviceAmount;
    }

    public Double getServiceGst() {
        return serviceGst;
    }

    public Double getServiceGstAmount() {
        return serviceGstAmount;
    }

    public Double getServicePrice() {
        return servicePrice;
    }

    /**
     * Writes the same field as setIsAvailable, so a change made through either setter is seen by
     * both getters.
     */
    public void setAvailable(Boolean available) {
        isAvailable = available;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorMcrNo(String doctorMcrNo) {
        this.doctorMcrNo = doctorMcrNo;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorPicture(String doctorPicture) {
        this.doctorPicture = doctorPicture;
    }

    public void setFhn3ClinicCode(String fhn3ClinicCode) {
        this.fhn3ClinicCode = fhn3ClinicCode;
    }

    public void setIsAvailable(Boolean available) {
        isAvailable = available;
    }

    public void setScheduling(List<TeleDoctorScheduling> scheduling) {
        this.scheduling = scheduling;
    }

    public void setServiceAmount(Double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setServiceGst(Double serviceGst) {
        this.serviceGst = serviceGst;
    }

    public void setServiceGstAmount(Double serviceGstAmount) {
        this.serviceGstAmount = serviceGstAmount;
    }

    public void setServicePrice(Double servicePrice) {
        this.servicePrice = servicePrice;
    }
}
