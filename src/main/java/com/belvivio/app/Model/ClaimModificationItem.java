/*
 * Holds one claim record built from fourteen values: identifiers such as claimNo, memberID and
 * claimRefNo, the nameMemberID and memName strings, an int index, and the amount, date, reason and
 * status as strings. Gson reads it through the @SerializedName keys. As a Parcelable it is
 * flattened by writeToParcel and rebuilt through CREATOR and the Parcel constructor, which reads
 * the fields in the order they were written. Setters and the no-argument constructor let callers
 * build or edit an instance field by field.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimModificationItem implements Parcelable {

    /**
     * Keys here are camelCase, e.g. clmDate and claimAmt, unlike the snake_case keys in
     * ClaimHistoryItem. JSON shaped for one class therefore fills only the overlapping keys of the
     * other, such as provider, remarks and index.
     */
    @SerializedName("nameMemberID")
    private String nameMemberID;

    @SerializedName("memName")
    private String memName;

    /**
     * A primitive, so a missing index key leaves it 0; it is written to the Parcel with writeInt
     * rather than writeString.
     */
    @SerializedName("index")
    private int index;

    @SerializedName("claimNo")
    private String claimNo;

    @SerializedName("memberID")
    private String memberID;

    @SerializedName("provider")
    private String provider;

    @SerializedName("receiptNo")
    private String receiptNo;

    /**
     * Amount and date are kept as text and nothing here parses or validates them, so "50.00" and
     * "50" stay distinct.
     */
    @SerializedName("claimAmt")
    private String claimAmt;

    @SerializedName("claimReason")
    private String claimReason;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("clmDate")
    private String clmDate;

    @SerializedName("benefits")
    private String benefits;

    @SerializedName("claimRefNo")
    private String claimRefNo;

    @SerializedName("claimStatus")
    private String claimStatus;

    /**
     * Takes all fourteen values in declaration order; thirteen are strings, so two swapped
     * arguments compile without error and land in the wrong fields.
     */
    public ClaimModificationItem(String nameMemberID, String memName, int index, String claimNo, String memberID, String provider, String receiptNo, String claimAmt, String claimReason, String remarks, String clmDate, String benefits, String claimRefNo, String claimStatus) {

        this.nameMemberID = nameMemberID;
        this.memName = memName;
        this.index = index;
        this.claimNo = claimNo;
        this.memberID = memberID;
        this.provider = provider;
        this.receiptNo = receiptNo;
        this.claimAmt = claimAmt;
        this.claimReason = claimReason;
        this.remarks = remarks;
        this.clmDate = clmDate;
        this.benefits = benefits;
        this.claimRefNo = claimRefNo;
        this.claimStatus = claimStatus;
    }

    public String getBenefits() {
        return this.benefits;
    }

    public String getClaimAmt() {
        return this.claimAmt;
    }

    public String getClaimNo() {
        return this.claimNo;
    }

    public String getClaimReason() {
        return this.claimReason;
    }

    public String getClaimRefNo() {
        return this.claimRefNo;
    }

    public String getClaimStatus() {
        return this.claimStatus;
    }

    public String getClmDate() {
        return this.clmDate;
    }

    public int getIndex() {
        return this.index;
    }

    public String getMemName() {
        return this.memName;
    }

    public String getMemberID() {
        return this.memberID;
    }

    public String getNameMemberID() {
        return this.nameMemberID;
    }

    public String getProvider() {
        return this.provider;
    }

    public String getReceiptNo() {
        return this.receiptNo;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    public void setClaimAmt(String claimAmt) {
        this.claimAmt = claimAmt;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }

    public void setClaimRefNo(String claimRefNo) {
        this.claimRefNo = claimRefNo;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public void setClmDate(String clmDate) {
        this.clmDate = clmDate;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMemName(String memName) {
        this.memName = memName;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public void setNameMemberID(String nameMemberID) {
        this.nameMemberID = nameMemberID;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the contract with the Parcel constructor: nameMemberID first, then
     * memName, then index as an int, then the remaining strings. A new field must be inserted at
     * the same position in both, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nameMemberID);
        dest.writeString(this.memName);
        dest.writeInt(this.index);
        dest.writeString(this.claimNo);
        dest.writeString(this.memberID);
        dest.writeString(this.provider);
        dest.writeString(this.receiptNo);
        dest.writeString(this.claimAmt);
        dest.writeString(this.claimReason);
        dest.writeString(this.remarks);
        dest.writeString(this.clmDate);
        dest.writeString(this.benefits);
        dest.writeString(this.claimRefNo);
        dest.writeString(this.claimStatus);
    }

    /**
     * Leaves all strings null and index 0 for callers that fill the item through setters.
     */
    public ClaimModificationItem() {
    }

    /**
     * Mirrors writeToParcel slot for slot; a null string written there reads back as null, so an
     * item with unset fields survives the round trip unchanged.
     */
    protected ClaimModificationItem(Parcel in) {
        this.nameMemberID = in.readString();
        this.memName = in.readString();
        this.index = in.readInt();
        this.claimNo = in.readString();
        this.memberID = in.readString();
        this.provider = in.readString();
        this.receiptNo = in.readString();
        this.claimAmt = in.readString();
        this.claimReason = in.readString();
        this.remarks = in.readString();
        this.clmDate = in.readString();
        this.benefits = in.readString();
        this.claimRefNo = in.readString();
        this.claimStatus = in.readString();
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR; Android calls
     * createFromParcel to rebuild an item and newArray to allocate typed arrays.
     */
    public static final Parcelable.Creator<ClaimModificationItem> CREATOR = new Parcelable.Creator<ClaimModificationItem>() {
        @Override
        public ClaimModificationItem createFromParcel(Parcel source) {
            return new ClaimModificationItem(source);
        }

        @Override
        public ClaimModificationItem[] newArray(int size) {
            return new ClaimModificationItem[size];
        }
    };

    /**
     * Quotes every value, including the int index, so index 2 prints as index = '2' and unset
     * strings print as 'null'.
     */
    @Override
    public String toString() {
        return "ClaimModificationItem{" +
                "nameMemberID = '" + nameMemberID + '\'' +
                "memName = '" + memName + '\'' +
                ",index = '" + index + '\'' +
                ",claimNo = '" + claimNo + '\'' +
                ",memberID = '" + memberID + '\'' +
                ",provider = '" + provider + '\'' +
                ",receiptNo = '" + receiptNo + '\'' +
                ",claimAmt = '" + claimAmt + '\'' +
                ",claimReason = '" + claimReason + '\'' +
                ",remarks = '" + remarks + '\'' +
                ",clmDate = '" + clmDate + '\'' +
                ",benefits = '" + benefits + '\'' +
                ",claimRefNo = '" + claimRefNo + '\'' +
                ",claimStatus = '" + claimStatus + '\'' +
                "}";
    }
}
