/*
 * Describes one scheme entry read from JSON and passes it between Android components as a
 * Parcelable. Eight fields come from JSON keys, while VisitDate and memberName have no annotation
 * and are set through setters. The CT_ constants are fixed strings for callers, and nothing in
 * this class reads them. writeToParcel and the Parcel constructor move all ten fields in one fixed
 * order, and CREATOR rebuilds an item from that stream.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class SchemeListItem implements Parcelable {

    public static final String CT_FLEX = "Flex";
    public static final  String CT_DENTAL = "Dental";
    public static final String CT_INPATIENT = "Inpatient";
    public static final String CT_OUTPATIENT = "Outpatient";
    public static final  String CT_ICM = "TCM";

    @SerializedName("claimType")
    private String claimType;

    @SerializedName("effectDateStr")
    private String effectDateStr;

    @SerializedName("diagnosable")
    private String diagnosable;

    @SerializedName("schemeType")
    private String schemeType;

    @SerializedName("schemeName")
    private String schemeName;

    /**
     * Decoded as an int, so the JSON value must be a number or a numeric string. It stays 0 when
     * the key is absent.
     */
    @SerializedName("schemeId")
    private int schemeId;

    @SerializedName("expiryDateStr")
    private String expiryDateStr;

    @SerializedName("medCertable")
    private String medCertable;

    private String VisitDate;

    public String getMemberName() {
        return memberName;
    }

    private String memberName;

    public String getVisitDate() {
        return VisitDate;
    }

    public void setVisitDate(String visitDate) {
        VisitDate = visitDate;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getEffectDateStr() {
        return effectDateStr;
    }

    public void setEffectDateStr(String effectDateStr) {
        this.effectDateStr = effectDateStr;
    }

    public String getDiagnosable() {
        return diagnosable;
    }

    public void setDiagnosable(String diagnosable) {
        this.diagnosable = diagnosable;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public String getExpiryDateStr() {
        return expiryDateStr;
    }

    public void setExpiryDateStr(String expiryDateStr) {
        this.expiryDateStr = expiryDateStr;
    }

    public String getMedCertable() {
        return medCertable;
    }

    public void setMedCertable(String medCertable) {
        this.medCertable = medCertable;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public SchemeListItem() {
    }

    /**
     * Sets only claimType and schemeName; the other strings stay null and schemeId stays 0.
     */
    public SchemeListItem(String claimType, String schemeName) {

        this.claimType = claimType;
        this.schemeName = schemeName;
    }

    /**
     * Reads in the exact order writeToParcel writes. schemeId is the sixth value and is read with
     * readInt; reading it as a string, or moving it, would shift every later field.
     */
    protected SchemeListItem(Parcel in) {
        this.claimType = in.readString();
        this.effectDateStr = in.readString();
        this.diagnosable = in.readString();
        this.schemeType = in.readString();
        this.schemeName = in.readString();
        this.schemeId = in.readInt();
        this.expiryDateStr = in.readString();
        this.medCertable = in.readString();
        this.VisitDate = in.readString();
        this.memberName = in.readString();
    }

    public static final Parcelable.Creator<SchemeListItem> CREATOR = new Parcelable.Creator<SchemeListItem>() {
        @Override
        public SchemeListItem createFromParcel(Parcel in) {
            return new SchemeListItem(in);
        }

        @Override
        public SchemeListItem[] newArray(int size) {
            return new SchemeListItem[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values: nine strings plus schemeId through writeInt. An item with a null
     * memberName therefore comes back with a null memberName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.claimType);
        dest.writeString(this.effectDateStr);
        dest.writeString(this.diagnosable);
        dest.writeString(this.schemeType);
        dest.writeString(this.schemeName);
        dest.writeInt(this.schemeId);
        dest.writeString(this.expiryDateStr);
        dest.writeString(this.medCertable);
        dest.writeString(this.VisitDate);
        dest.writeString(this.memberName);
    }

}
