/*
 * Carries the same theme payload as AppThemeObj as a plain Gson object with no database
 * involvement. It uses identical JSON keys, so one response body can be parsed into either class.
 * Values arrive through the all-argument constructor or by Gson setting fields directly, and each
 * getter and setter reads or writes its field unchanged. Icon entries are kept in an ordinary List
 * of the nested IconsObj type, three strings per entry.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no no-arg constructor, so Gson creates instances without running any constructor and
 * fills fields reflectively. Fields absent from the JSON therefore stay null, not empty.
 */
public class AppThemeReturnObj {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("priCol")
    private String primaryColor;

    @Expose
    @SerializedName("secCol")
    private String secondaryColor;

    @Expose
    @SerializedName("sBarBGCol")
    private String sBarBGCol;

    @Expose
    @SerializedName("sBarFontCol")
    private String sBarFontCol;

    @Expose
    @SerializedName("sBarSepCol")
    private String sBarSepCol;

    @Expose
    @SerializedName("sBarIconCol")
    private String sBarIconCol;

    @Expose
    @SerializedName("HOME_bodyBG")
    private String HOME_bodyBG;

    @Expose
    @SerializedName("HOME_bodyTopTxt")
    private String HOME_bodyTopTxt;

    @Expose
    @SerializedName("HOME_icon")
    private String HOME_icon;

    @Expose
    @SerializedName("HOME_iconTxt")
    private String HOME_iconTxt;

    @Expose
    @SerializedName("HOME_iconBG")
    private String HOME_iconBG;

    @Expose
    @SerializedName("HOME_iconOutline")
    private String HOME_iconOutline;

    @Expose
    @SerializedName("HOME_expBG")
    private String HOME_expBG;

    @Expose
    @SerializedName("INFO_fileBG")
    private String INFO_fileBG;

    @Expose
    @SerializedName("INFO_txt")
    private String INFO_txt;

    @Expose
    @SerializedName("footerBG")
    private String footerBG;

    @Expose
    @SerializedName("footerTxt")
    private String footerTxt;

    /**
     * This is a plain List of the nested IconsObj, not a RealmList, so Gson fills it with an
     * ArrayList. Moving the data into AppThemeObj needs each element rebuilt as the package-level
     * IconsObj.
     */
    @Expose
    @SerializedName("IconList")
    private List<IconsObj> iconsList;


    /**
     * Assigns the 21 arguments in declaration order. All but the last are String, so swapping two
     * of them compiles without error and puts a value in the wrong slot; call sites must keep this
     * exact order.
     */
    public AppThemeReturnObj(String status, String message, String logo, String primaryColor, String secondaryColor, String sBarBGCol, String sBarFontCol, String sBarSepCol, String sBarIconCol, String HOME_bodyBG, String HOME_bodyTopTxt, String HOME_icon, String HOME_iconTxt, String HOME_iconBG, String HOME_iconOutline, String HOME_expBG, String INFO_fileBG, String INFO_txt, String footerBG, String footerTxt, List<IconsObj> iconsList) {
        this.status = status;
        this.message = message;
        this.logo = logo;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.sBarBGCol = sBarBGCol;
        this.sBarFontCol = sBarFontCol;
        this.sBarSepCol = sBarSepCol;
        this.sBarIconCol = sBarIconCol;
        this.HOME_bodyBG = HOME_bodyBG;
        this.HOME_bodyTopTxt = HOME_bodyTopTxt;
        this.HOME_icon = HOME_icon;
        this.HOME_iconTxt = HOME_iconTxt;
        this.HOME_iconBG = HOME_iconBG;
        this.HOME_iconOutline = HOME_iconOutline;
        this.HOME_expBG = HOME_expBG;
        this.INFO_fileBG = INFO_fileBG;
        this.INFO_txt = INFO_txt;
        this.footerBG = footerBG;
        this.footerTxt = footerTxt;
        // Keeps the caller's list reference without copying, so later changes to that list show
        // through getIconsList.
        this.iconsList = iconsList;
    }


    /**
     * Setters overwrite the field with no checks, so null or empty values replace whatever was
     * parsed.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setsBarBGCol(String sBarBGCol) {
        this.sBarBGCol = sBarBGCol;
    }

    public String getsBarBGCol() {
        return sBarBGCol;
    }

    public void setsBarFontCol(String sBarFontCol) {
        this.sBarFontCol = sBarFontCol;
    }

    public String getsBarFontCol() {
        return sBarFontCol;
    }

    public void setsBarSepCol(String sBarSepCol) {
        this.sBarSepCol = sBarSepCol;
    }

    public String getsBarSepCol() {
        return sBarSepCol;
    }

    public void setsBarIconCol(String sBarIconCol) {
        this.sBarIconCol = sBarIconCol;
    }

    public String getsBarIconCol() {
        return sBarIconCol;
    }

    public void setHOME_bodyBG(String HOME_bodyBG) {
        this.HOME_bodyBG = HOME_bodyBG;
    }

    public String getHOME_bodyBG() {
        return HOME_bodyBG;
    }

    public void setHOME_bodyTopTxt(String HOME_bodyTopTxt) {
        this.HOME_bodyTopTxt = HOME_bodyTopTxt;
    }

    public String getHOME_bodyTopTxt() {
        return HOME_bodyTopTxt;
    }

    public void setHOME_icon(String HOME_icon) {
        this.HOME_icon = HOME_icon;
    }

    public String getHOME_icon() {
        return HOME_icon;
    }

    public void setHOME_iconTxt(String HOME_iconTxt) {
        this.HOME_iconTxt = HOME_iconTxt;
    }

    public String getHOME_iconTxt() {
        return HOME_iconTxt;
    }

    public void setHOME_iconBG(String HOME_iconBG) {
        this.HOME_iconBG = HOME_iconBG;
    }

    public String getHOME_iconBG() {
        return HOME_iconBG;
    }

    public void setHOME_iconOutline(String HOME_iconOutline) {
        this.HOME_iconOutline = HOME_iconOutline;
    }

    public String getHOME_iconOutline() {
        return HOME_iconOutline;
    }

    public void setHOME_expBG(String HOME_expBG) {
        this.HOME_expBG = HOME_expBG;
    }

    public String getHOME_expBG() {
        return HOME_expBG;
    }

    public void setINFO_fileBG(String INFO_fileBG) {
        this.INFO_fileBG = INFO_fileBG;
    }

    public String getINFO_fileBG() {
        return INFO_fileBG;
    }

    public void setINFO_txt(String INFO_txt) {
        this.INFO_txt = INFO_txt;
    }

    public String getINFO_txt() {
        return INFO_txt;
    }

    public void setFooterBG(String footerBG) {
        this.footerBG = footerBG;
    }

    public String getFooterBG() {
        return footerBG;
    }

    public void setFooterTxt(String footerTxt) {
        this.footerTxt = footerTxt;
    }

    public String getFooterTxt() {
        return footerTxt;
    }

    public void setIconsList(List<IconsObj> iconsList) {
        this.iconsList = iconsList;
    }

    /**
     * Returns the internal list itself, which may be null when the JSON had no IconList key, so
     * callers must check before iterating.
     */
    public List<IconsObj> getIconsList() {
        return iconsList;
    }


    /**
     * Static, so instances need no enclosing AppThemeReturnObj. Within this file the bare name
     * IconsObj means this class, shadowing the package-level IconsObj that AppThemeObj uses.
     */
    public static class IconsObj {

        /**
         * Each icon is three strings mapped from iconLabel, iconRef and iconCategory. Any key
         * missing from a JSON element leaves its field null.
         */
        @Expose
        @SerializedName("iconLabel")
        private String iconLabel;

        @Expose
        @SerializedName("iconRef")
        private String iconRef;

        @Expose
        @SerializedName("iconCategory")
        private String iconCategory;


        /**
         * Argument order is label, reference, category. All three are String, so the compiler
         * cannot catch a swapped pair.
         */
        public IconsObj(String iconLabel, String iconRef, String iconCategory) {
            this.iconLabel = iconLabel;
            this.iconRef = iconRef;
            this.iconCategory = iconCategory;
        }

        public void setIconLabel(String iconLabel) {
            this.iconLabel = iconLabel;
        }

        public String getIconLabel() {
            return iconLabel;
        }

        public void setIconRef(String iconRef) {
            this.iconRef = iconRef;
        }

        public String getIconRef() {
            return iconRef;
        }

        public void setIconCategory(String iconCategory) {
            this.iconCategory = iconCategory;
        }

        /**
         * Returns the category exactly as received; this class does no grouping or filtering by
         * it.
         */
        public String getIconCategory() {
            return iconCategory;
        }
    }
}
