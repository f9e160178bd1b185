/*
 * Holds one clinic list entry as read from JSON by Gson, and implements Parcelable so instances
 * can travel between Android components in a Bundle or Intent. writeToParcel and the Parcel
 * constructor must stay mirror images, because the constructor reads fields back in exactly the
 * order they were written. CREATOR is how Android reaches that constructor. The JSON keys and the
 * parcel layout are independent, so renaming a key does not affect parceling.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClinicListItem implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("doctors")
    private String doctors;
    @SerializedName("phone")
    private String phone;
    @SerializedName("address")
    private String address;
    /**
     * A plain int, so a missing index key leaves it 0 rather than null, unlike the string fields.
     */
    @SerializedName("index")
    private int index;
    @SerializedName("data")
    private List<String> data;
    /**
     * Coordinates and distance are stored as strings; any numeric use requires parsing by the
     * caller.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;
    @SerializedName("km")
    private String km;
    @SerializedName("type")
    private String type;


    public ClinicListItem(String name, String doctors, String phone, String address, int index, List<String> data, String lat, String lng, String km, String type) {
        this.name = name;
        this.doctors = doctors;
        this.phone = phone;
        this.address = address;
        this.index = index;
        this.data = data;
        this.lat = lat;
        this.lng = lng;
        this.km = km;
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getData() {
        return data;
    }

    public String getDoctors() {
        return doctors;
    }

    public int getIndex() {
        return index;
    }

    public String getKm() {
        return km;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setDoctors(String doctors) {
        this.doctors = doctors;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints every field except data, so list contents never appear in this output.
     */
    @Override
    public String toString() {
        return "ClinicListItem{" +
                "name = '" + name + '\'' +
                ",doctors = '" + doctors + '\'' +
                ",phone = '" + phone + '\'' +
                ",address = '" + address + '\'' +
                ",index = '" + index + '\'' +
                ",lat = '" + lat + '\'' +
                ",lng = '" + lng + '\'' +
                ",km = '" + km + '\'' +
                ",type = '" + type + '\'' +
                "}";
    }

    /**
     * Used by Gson and by callers that fill fields through setters; all references start null and
     * index starts at 0.
     */
    public ClinicListItem() {
    }

    /**
     * Reads in the order writeToParcel wrote: four strings, the int, the list, then four strings.
     * A change in one method must be copied to the other, or later fields are read from the wrong
     * positions. data is always a fresh ArrayList, so a null list that was parcelled comes back
     * empty rather than null.
     */
    protected ClinicListItem(Parcel in) {
        this.name = in.readString();
        this.doctors = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.index = in.readInt();
        this.data = new ArrayList<String>();
        in.readList(this.data, String.class.getClassLoader());
        this.lat = in.readString();
        this.lng = in.readString();
        this.km = in.readString();
        this.type = in.readString();
    }

    /**
     * Zero because the parcel carries only strings, an int and a string list, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.doctors);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeInt(this.index);
        dest.writeList(this.data);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.km);
        dest.writeString(this.type);
    }

    /**
     * Android finds this public static field by name to rebuild instances; newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ClinicListItem> CREATOR = new Parcelable.Creator<ClinicListItem>() {
        @Override
        public ClinicListItem createFromParcel(Parcel source) {
            return new ClinicListItem(source);
        }

        @Override
        public ClinicListItem[] newArray(int size) {
            return new ClinicListItem[size];
        }
    };
}
