/*
 * Carries a short member reference (ID, NRIC, name, relation) that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the four
 * strings in the same order, and CREATOR is the entry point Android uses to rebuild instances.
 * Gson can also fill it from JSON through the @SerializedName keys.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberShortItem implements Parcelable {
    @SerializedName("memberID")
    private String memberID;

    @SerializedName("nric")
    private String nric;

    @SerializedName("name")
    private String name;

    @SerializedName("relation")
    private String relation;

    public MemberShortItem(String memberID, String nric, String name, String relation) {
        this.memberID = memberID;
        this.nric = nric;
        this.name = name;
        this.relation = relation;
    }

    public String getMemberID() {
        return memberID;
    }

    public String getName() {
        return name;
    }

    public String getNric() {
        return nric;
    }

    public String getRelation() {
        return relation;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    @Override
    public String toString() {
        return "MemberShortItem{" +
                "memberID = '" + memberID + '\'' +
                ",nric = '" + nric + '\'' +
                ",name = '" + name + '\'' +
                ",relation = '" + relation + '\'' +
                "}";
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order memberID, nric, name, relation is the contract with the Parcel constructor.
     * Reordering either side puts each value into the wrong field without raising any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.memberID);
        dest.writeString(this.nric);
        dest.writeString(this.name);
        dest.writeString(this.relation);
    }

    /**
     * The empty constructor leaves all four fields null until the setters run.
     */
    public MemberShortItem() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; a null written as a
     * string reads back as null.
     */
    protected MemberShortItem(Parcel in) {
        this.memberID = in.readString();
        this.nric = in.readString();
        this.name = in.readString();
        this.relation = in.readString();
    }

    /**
     * Android finds this public static CREATOR field to unmarshal the class. Without it, reading a
     * MemberShortItem from an Intent or Bundle fails at runtime.
     */
    public static final Parcelable.Creator<MemberShortItem> CREATOR = new Parcelable.Creator<MemberShortItem>() {
        @Override
        public MemberShortItem createFromParcel(Parcel source) {
            return new MemberShortItem(source);
        }

        @Override
        public MemberShortItem[] newArray(int size) {
            return new MemberShortItem[size];
        }
    };
}
