/*
 * Carries one diagnosis entry, made of icdId, a descrCode string and visitDiagnosisId, which Gson
 * fills from JSON and which Android can pass between components as a Parcelable. writeToParcel
 * flattens the three fields in a fixed order, and the Parcel constructor reads them back in that
 * same order through CREATOR.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class DiagnosisListItem  implements Parcelable {

    @SerializedName("icdId")
    private int icdId;

    @SerializedName("descrCode")
    private String descrCode;

    public int getIcdId() {
        return icdId;
    }

    public String getDescrCode() {
        return descrCode;
    }

    public int getVisitDiagnosisId() {
        return visitDiagnosisId;
    }

    public void setIcdId(int icdId) {
        this.icdId = icdId;
    }

    public void setDescrCode(String descrCode) {
        this.descrCode = descrCode;
    }

    public void setVisitDiagnosisId(int visitDiagnosisId) {
        this.visitDiagnosisId = visitDiagnosisId;
    }

    @SerializedName("visitDiagnosisId")
    private int visitDiagnosisId;

    @Override
    public String toString() {
        return
                "DiagnosisListItem{" +
                        "icdId = '" + icdId + '\'' +
                        ",descrCode = '" + descrCode + '\'' +
                        ",visitDiagnosisId = '" + visitDiagnosisId + '\'' +
                        "}";
    }

    // constructor to recreate saved state of the object
    protected DiagnosisListItem(Parcel in) {
        // Reads int, string, int, mirroring writeToParcel; swapping two reads would assign values
        // to the wrong fields.
        icdId = in.readInt();
        descrCode = in.readString();
        visitDiagnosisId = in.readInt();
    }


    // Rebuilds instances from a Parcel
    public static final Creator<DiagnosisListItem> CREATOR = new Creator<DiagnosisListItem>() {

        @Override
        public DiagnosisListItem createFromParcel(Parcel in) {
            return new DiagnosisListItem(in);
        }

        // Used by Android to allocate arrays when unparcelling many items; every slot starts null.
        @Override
        public DiagnosisListItem[] newArray(int size) {
            return new DiagnosisListItem[size];
        }
    };




    /**
     * Returns 0 because the object writes no file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep the same order as above!
        dest.writeInt(icdId);
        // descrCode may be null; writeString records that, and readString returns null for it on
        // the other side.
        dest.writeString(descrCode);
        dest.writeInt(visitDiagnosisId);
    }
}
