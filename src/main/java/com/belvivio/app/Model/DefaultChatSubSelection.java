package com.belvivio.app.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a chatbot topic: the title shown and the value sent when it is picked. Parcelable,
 * as the items of an expandable group must be.
 */
public class DefaultChatSubSelection implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;

    protected DefaultChatSubSelection(Parcel in) {
        title = in.readString();
        value = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
    }

    public static final Creator<DefaultChatSubSelection> CREATOR = new Creator<DefaultChatSubSelection>() {
        @Override
        public DefaultChatSubSelection createFromParcel(Parcel in) {
            return new DefaultChatSubSelection(in);
        }

        @Override
        public DefaultChatSubSelection[] newArray(int size) {
            return new DefaultChatSubSelection[size];
        }
    };
}
