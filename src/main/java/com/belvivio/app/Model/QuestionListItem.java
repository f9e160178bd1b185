/*
 * Carries one question entry read from JSON and lets it travel between Android components as a
 * Parcelable. Nine fields come from JSON keys; radioAnswers and isShowTitle have no annotation and
 * are set by the constructors or setters. writeToParcel and the Parcel constructor move the eleven
 * strings in one fixed order, and CREATOR is the hook Android uses to rebuild an item from a
 * Parcel.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionListItem implements Parcelable {

    @SerializedName("section_title")
    private String section_title;

    @SerializedName("serial_no")
    private String serial_no;

    @SerializedName("qn_id")
    private String qn_id;
    @SerializedName("qn_type")
    private String qn_type;

    @SerializedName("question")
    private String question;

    @SerializedName("related_to")
    private String related_to;

    @SerializedName("onWhatCondition")
    private String onWhatCondition;

    @SerializedName("mandatory")
    private String mandatory;

    @SerializedName("answer")
    private String answer;

    private String radioAnswers;

    /**
     * Kept as a string rather than a boolean. The initializer makes "false" the value when the
     * no-argument constructor is used and nothing sets it. Gson uses that constructor, so the
     * value stays "false" unless the JSON has the key.
     */
    private String isShowTitle = "false";


    /**
     * Builds an item without radioAnswers, which stays null. isShowTitle takes the passed value
     * and replaces the "false" default, even when null is passed.
     */
    public QuestionListItem(String section_title, String serial_no, String qn_id, String qn_type, String question, String related_to, String onWhatCondition, String mandatory, String answer, String isShowTitle) {
        this.section_title = section_title;
        this.serial_no = serial_no;
        this.qn_id = qn_id;
        this.qn_type = qn_type;
        this.question = question;
        this.related_to = related_to;
        this.onWhatCondition = onWhatCondition;
        this.mandatory = mandatory;
        this.answer = answer;
        this.isShowTitle = isShowTitle;
    }

    /**
     * Same as the ten-argument constructor, but also sets radioAnswers, which comes right after
     * answer in the argument list.
     */
    public QuestionListItem(String section_title, String serial_no, String qn_id, String qn_type, String question, String related_to, String onWhatCondition, String mandatory, String answer, String radioAnswers, String isShowTitle) {
        this.section_title = section_title;
        this.serial_no = serial_no;
        this.qn_id = qn_id;
        this.qn_type = qn_type;
        this.question = question;
        this.related_to = related_to;
        this.onWhatCondition = onWhatCondition;
        this.mandatory = mandatory;
        this.answer = answer;
        this.radioAnswers = radioAnswers;
        this.isShowTitle = isShowTitle;
    }

    /**
     * Leaves every field null except isShowTitle, which stays "false".
     */
    public QuestionListItem() {
    }

    public String getSection_title() {
        return section_title;
    }

    public void setSection_title(String section_title) {
        this.section_title = section_title;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getQn_id() {
        return qn_id;
    }

    public void setQn_id(String qn_id) {
        this.qn_id = qn_id;
    }

    public String getQn_type() {
        return qn_type;
    }

    public void setQn_type(String qn_type) {
        this.qn_type = qn_type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getRelated_to() {
        return related_to;
    }

    public void setRelated_to(String related_to) {
        this.related_to = related_to;
    }

    public String getOnWhatCondition() {
        return onWhatCondition;
    }

    public void setOnWhatCondition(String onWhatCondition) {
        this.onWhatCondition = onWhatCondition;
    }

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getRadioAnswers() {
        return radioAnswers;
    }

    public void setRadioAnswers(String radioAnswers) {
        this.radioAnswers = radioAnswers;
    }

    public String getIsShowTitle() {
        return isShowTitle;
    }

    public void setIsShowTitle(String isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    /**
     * Android calls createFromParcel to rebuild an item from a Parcel written by writeToParcel,
     * and calls newArray to size arrays of items.
     */
    public static final Parcelable.Creator<QuestionListItem> CREATOR = new Parcelable.Creator<QuestionListItem>() {
        public QuestionListItem createFromParcel(Parcel in) {
            return new QuestionListItem(in);
        }

        public QuestionListItem[] newArray(int size) {
            return new QuestionListItem[size];
        }
    };
    /**
     * Reads the strings in exactly the order writeToParcel writes them. Moving or adding a field
     * on one side only would shift every later value into the wrong field.
     */
    protected QuestionListItem(Parcel in) {
        this.section_title = in.readString();
        this.serial_no = in.readString();
        this.qn_id = in.readString();
        this.qn_type = in.readString();
        this.question = in.readString();
        this.related_to = in.readString();
        this.onWhatCondition = in.readString();
        this.mandatory = in.readString();
        this.answer = in.readString();
        this.radioAnswers = in.readString();
        this.isShowTitle = in.readString();
    }

    /**
     * Returns 0 because the item holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null and the matching readString gives null back, so unset fields come
     * back unset after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.section_title);
        dest.writeString(this.serial_no);
        dest.writeString(this.qn_id);
        dest.writeString(this.qn_type);
        dest.writeString(this.question);
        dest.writeString(this.related_to);
        dest.writeString(this.onWhatCondition);
        dest.writeString(this.mandatory);
        dest.writeString(this.answer);
        dest.writeString(this.radioAnswers);
        dest.writeString(this.isShowTitle);
    }

    /**
     * Lists all eleven fields, each in quotes, so a null prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return
                "QuestionListItem{" +
                        "section_title='" + section_title + '\'' +
                        ", serial_no='" + serial_no + '\'' +
                        ", qn_id='" + qn_id + '\'' +
                        ", qn_type='" + qn_type + '\'' +
                        ", question='" + question + '\'' +
                        ", related_to='" + related_to + '\'' +
                        ", onWhatCondition='" + onWhatCondition + '\'' +
                        ", mandatory='" + mandatory + '\'' +
                        ", answer='" + answer + '\'' +
                        ", radioAnswers='" + radioAnswers + '\'' +
                        ", isShowTitle='" + isShowTitle + '\'' +
                        "}";
    }
}
