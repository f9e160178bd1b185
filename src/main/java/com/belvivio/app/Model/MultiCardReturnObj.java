/*
 * Maps a JSON reply with the keys Status, Message and Members into this outer object, where
 * Members becomes a list of nested Members records of ten strings each. The outer class only
 * carries data. Members also implements Parcelable: writeToParcel writes the ten fields in a fixed
 * order, and CREATOR rebuilds a record through the Parcel constructor, which must read them back
 * in that same order.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * There is no no-argument constructor. The three-argument one sets status, message and members
 * directly, and stores the list reference as given.
 */
public class MultiCardReturnObj {

    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * Gson fills this from the Members JSON array. An empty array yields an empty list, while a
     * missing key leaves the field null, so callers must handle both before iterating.
     */
    @Expose
    @SerializedName("Members")
    private List<Members> members;



    public MultiCardReturnObj(String status, String message, List<Members> members) {
        this.status = status;
        this.message = message;
        this.members = members;
    }

    public List<Members> getMembers() {
        return members;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setMembers(List<Members> members) {
        this.members = members;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A static nested class, so Members records can be created and parcelled without an enclosing
     * MultiCardReturnObj.
     */
    public static class Members implements Parcelable {


        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("NRIC")
        private String nric;
        @Expose
        @SerializedName("Relation")
        private String relation;
        @Expose
        @SerializedName("eCardFrontURL")
        private String eCardFrontURL;
        @Expose
        @SerializedName("eCardBackURL")
        private String eCardBackURL;
        @Expose
        @SerializedName("Alignment")
        private String alignment;
        @Expose
        @SerializedName("Font")
        private String font;
        @Expose
        @SerializedName("FontSize")
        private String fontsize;
        @Expose
        @SerializedName("FontColor")
        private String fontcolor;
        @Expose
        @SerializedName("html_template")
        private String html_template;

        /**
         * Leaves every field null until a setter or Gson assigns it.
         */
        public Members()
        {

        }

        /**
         * Reads the ten strings in exactly the order writeToParcel writes them: name, nric,
         * relation, front URL, back URL, alignment, font, fontsize, fontcolor, html_template.
         * Adding, removing or reordering a field on one side without the other shifts every later
         * value into the wrong field.
         */
        protected Members(Parcel in) {
            name = in.readString();
            nric = in.readString();
            relation = in.readString();
            eCardFrontURL = in.readString();
            eCardBackURL = in.readString();
            alignment = in.readString();
            font = in.readString();
            fontsize = in.readString();
            fontcolor = in.readString();
            html_template = in.readString();
        }

        /**
         * Android uses CREATOR to rebuild records from a Parcel. createFromParcel delegates to the
         * Parcel constructor, and newArray returns an empty typed array of the requested size for
         * the framework to fill.
         */
        public static final Creator<Members> CREATOR = new Creator<Members>() {
            @Override
            public Members createFromParcel(Parcel in) {
                return new Members(in);
            }

            @Override
            public Members[] newArray(int size) {
                return new Members[size];
            }
        };

        public String getAlignment() {
            return alignment;
        }

        public String getFont() {
            return font;
        }

        public String getFontcolor() {
            return fontcolor;
        }

        public String getFontsize() {
            return fontsize;
        }

        public String getHtml_template() {
            return html_template;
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

        public String geteCardBackURL() {
            return eCardBackURL;
        }

        public String geteCardFrontURL() {
            return eCardFrontURL;
        }

        public void setAlignment(String alignment) {
            this.alignment = alignment;
        }

        public void setFont(String font) {
            this.font = font;
        }

        public void setFontcolor(String fontcolor) {
            this.fontcolor = fontcolor;
        }

        public void setFontsize(String fontsize) {
            this.fontsize = fontsize;
        }

        public void setHtml_template(String html_template) {
            this.html_template = html_template;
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

        public void seteCardBackURL(String eCardBackURL) {
            this.eCardBackURL = eCardBackURL;
        }

        public void seteCardFrontURL(String eCardFrontURL) {
            this.eCardFrontURL = eCardFrontURL;
        }

        /**
         * Sets all ten fields in the same order the Parcel code uses. Since every parameter is a
         * String, arguments passed in the wrong order compile and are stored silently.
         */
        public Members(String name, String nric, String relation, String eCardFrontURL, String eCardBackURL, String alignment, String font, String fontsize, String fontcolor, String html_template) {
            this.name = name;
            this.nric = nric;
            this.relation = relation;
            this.eCardFrontURL = eCardFrontURL;
            this.eCardBackURL = eCardBackURL;
            this.alignment = alignment;
            this.font = font;
            this.fontsize = fontsize;
            this.fontcolor = fontcolor;
            this.html_template = html_template;
        }


        /**
         * Builds a one-line debug string labelled with the JSON key names. The font field is not
         * included in it.
         */
        @Override
        public String toString() {
            return "Members{" +
                    "Name = '" + name + '\'' +
                    ",NRIC = '" + nric + '\'' +
                    ",Relation = '" + relation + '\'' +
                    ",eCardFrontURL = '" + eCardFrontURL + '\'' +
                    ",eCardBackURL = '" + eCardBackURL + '\'' +
                    ",Alignment = '" + alignment + '\'' +
                    ",FontSize = '" + fontsize + '\'' +
                    ",FontColor = '" + fontcolor + '\'' +
                    ",html_template = '" + html_template + '\'' +
                    "}";
        }

        /**
         * Returns 0 because a record holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each writeString call must stay paired with the readString at the same position in the
         * Parcel constructor. Null values are written and read back as null, and flags is not
         * used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(nric);
            dest.writeString(relation);
            dest.writeString(eCardFrontURL);
            dest.writeString(eCardBackURL);
            dest.writeString(alignment);
            dest.writeString(font);
            dest.writeString(fontsize);
            dest.writeString(fontcolor);
            dest.writeString(html_template);
        }
    }
}
