/*
 * Carries one attachment's three strings so it can be handed between Android components as a
 * Parcelable. writeToParcel writes FileTypeName, FileName and FileType in that order, and the
 * Parcel constructor must read them back in the same order, because a Parcel is read by position
 * rather than by name.
 */
package com.belvivio.app.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class MCAttach implements Parcelable {

    /**
     * These fields are package-private and carry no Gson annotations, so other classes in this
     * package can read or write them directly without the setters.
     */
    String FileTypeName;
    String FileName;
    String FileType;

    /**
     * Leaves all three fields null. writeString accepts null and readString returns null for it,
     * so an empty instance still survives a parcel round trip.
     */
    public MCAttach() {
    }

    public String getFileName() {
        return FileName;
    }

    public String getFileType() {
        return FileType;
    }

    public String getFileTypeName() {
        return FileTypeName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public void setFileTypeName(String fileTypeName) {
        FileTypeName = fileTypeName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a field means changing this sequence and the constructor's reads
        // together. Otherwise every later value shifts into the wrong field.
        dest.writeString(this.FileTypeName);
        dest.writeString(this.FileName);
        dest.writeString(this.FileType);
    }

    protected MCAttach(Parcel in) {
        this.FileTypeName = in.readString();
        this.FileName = in.readString();
        this.FileType = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when rebuilding objects from a
     * Parcel. newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<MCAttach> CREATOR = new Parcelable.Creator<MCAttach>() {
        @Override
        public MCAttach createFromParcel(Parcel source) {
            return new MCAttach(source);
        }

        @Override
        public MCAttach[] newArray(int size) {
            return new MCAttach[size];
        }
    };
}
