/*
 * Holds one claim record, identified by fields such as nric, refNo and index, with amounts and
 * dates kept as strings exactly as received. Gson reads it from JSON through the @SerializedName
 * keys. As a Parcelable it can be passed between Android components: writeToParcel flattens the
 * thirteen fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The no-argument constructor leaves every field at its default so
 * callers can fill it through setters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimHistoryItem implements Parcelable {

    @SerializedName("nameIndex")
    private String nameIndex;

    @SerializedName("index")
    private int index;

    @SerializedName("nric")
    private String nric;

    @SerializedName("claimant")
    private String claimant;

    @SerializedName("refNo")
    private String refNo;

    /**
     * This field and the amount and status fields use snake_case keys, e.g. incurred_date maps to
     * incurredDate, so the Java field can be renamed safely but changing the annotation changes
     * which key is read.
     */
    @SerializedName("incurred_date")
    private String incurredDate;

    @SerializedName("provider")
    private String provider;

    @SerializedName("benefit")
    private String benefit;

    @SerializedName("reason")
    private String reason;

    @SerializedName("remarks")
    private String remarks;

    /**
     * Kept as text, so no numeric parsing or rounding happens in this class; a value such as
     * "120.50" comes back exactly as sent.
     */
    @SerializedName("payable_amt")
    private String payableAmt;

    @SerializedName("claim_stat")
    private String claimStatus;

    @SerializedName("incurred_amt")
    private String incurredAmt;

    /**
     * Takes all thirteen values in declaration order; twelve are strings, so arguments in the
     * wrong position compile without error and land in the wrong field.
     */
    public ClaimHistoryItem(String nameIndex, int index, String nric, String claimant, String refNo, String incurredDate, String provider, String benefit, String reason, String remarks, String payableAmt, String claimStatus, String incurredAmt) {

        this.nameIndex = nameIndex;
        this.index = index;
        this.nric = nric;
        this.claimant = claimant;
        this.refNo = refNo;
        this.incurredDate = incurredDate;
        this.provider = provider;
        this.benefit = benefit;
        this.reason = reason;
        this.remarks = remarks;
        this.payableAmt = payableAmt;
        this.incurredAmt = incurredAmt;
        this.claimStatus = claimStatus;

    }

    public String getBenefit() {
        return this.benefit;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public String getClaimant() {
        return this.claimant;
    }

    public String getIncurredAmt() {
        return this.incurredAmt;
    }

    public String getIncurredDate() {
        return this.incurredDate;
    }

    public int getIndex() {
        return this.index;
    }

    public String getNameIndex() {
        return this.nameIndex;
    }

    public String getNric() {
        return this.nric;
    }

    public String getPayableAmt() {
        return this.payableAmt;
    }

    public String getProvider() {
        return this.provider;
    }

    public String getReason() {
        return this.reason;
    }

    public String getRefNo() {
        return this.refNo;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public void setClaimant(String claimant) {
        this.claimant = claimant;
    }

    public void setIncurredAmt(String incurredAmt) {
        this.incurredAmt = incurredAmt;
    }

    public void setIncurredDate(String incurredDate) {
        this.incurredDate = incurredDate;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public void setPayableAmt(String payableAmt) {
        this.payableAmt = payableAmt;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Quotes every value, including the int index, so index 3 prints as index = '3' and a null
     * string prints as 'null'.
     */
    @Override
    public String toString() {
        return "ClaimHistoryItem{" +
                "nameIndex = '" + nameIndex + '\'' +
                ",index = '" + index + '\'' +
                ",nric = '" + nric + '\'' +
                ",claimant = '" + claimant + '\'' +
                ",refNo = '" + refNo + '\'' +
                ",incurredDate = '" + incurredDate + '\'' +
                ",provider = '" + provider + '\'' +
                ",benefit = '" + benefit + '\'' +
                ",reason = '" + reason + '\'' +
                ",remarks = '" + remarks + '\'' +
                ",payableAmt = '" + payableAmt + '\'' +
                ",claimStatus = '" + claimStatus + '\'' +
                ",incurredAmt = '" + incurredAmt + '\'' +
                "}";
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor. A new field must be
     * inserted at the same position in both, or every later field is read from the wrong slot. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nameIndex);
        dest.writeInt(this.index);
        dest.writeString(this.nric);
        dest.writeString(this.claimant);
        dest.writeString(this.refNo);
        dest.writeString(this.incurredDate);
        dest.writeString(this.provider);
        dest.writeString(this.benefit);
        dest.writeString(this.reason);
        dest.writeString(this.remarks);
        dest.writeString(this.payableAmt);
        dest.writeString(this.claimStatus);
        dest.writeString(this.incurredAmt);
    }

    /**
     * Leaves every string null and index 0 until setters run.
     */
    public ClaimHistoryItem() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; writeString and readString
     * carry null through, so a null field stays null after the round trip.
     */
    protected ClaimHistoryItem(Parcel in) {
        this.nameIndex = in.readString();
        this.index = in.readInt();
        this.nric = in.readString();
        this.claimant = in.readString();
        this.refNo = in.readString();
        this.incurredDate = in.readString();
        this.provider = in.readString();
        this.benefit = in.readString();
        this.reason = in.readString();
        this.remarks = in.readString();
        this.payableAmt = in.readString();
        this.claimStatus = in.readString();
        this.incurredAmt = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel and to size typed arrays;
     * the Parcelable contract requires the name CREATOR.
     */
    public static final Parcelable.Creator<ClaimHistoryItem> CREATOR = new Parcelable.Creator<ClaimHistoryItem>() {
        @Override
        public ClaimHistoryItem createFromParcel(Parcel source) {
            return new ClaimHistoryItem(source);
        }

        @Override
        public ClaimHistoryItem[] newArray(int size) {
            return new ClaimHistoryItem[size];
        }
    };
}
