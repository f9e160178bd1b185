/*
 * Holds one app theme response as a Realm-persistable record that Gson fills from JSON keys such
 * as "priCol" and "IconList". Every public getter and setter forwards to a realmGet$/realmSet$
 * accessor rather than touching the field. That way the same calls work on a plain object and on a
 * Realm-managed proxy, whose subclass overrides those accessors to read and write the database. In
 * this class the accessors only move values into and out of the private fields, which is what an
 * unmanaged instance, such as one just parsed by Gson, relies on. A parsed instance stays
 * unmanaged until copied into a Realm, and writes to that original never reach the database.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_belvivio_app_Model_AppThemeObjRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Extending RealmObject makes the class a Realm model. The proxy interface declares a
 * realmGet$/realmSet$ pair for each persisted field, and there are 21 such pairs here, one per
 * private field.
 */
public class AppThemeObj extends RealmObject implements com_belvivio_app_Model_AppThemeObjRealmProxyInterface {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("logo")
    private String logo;

    /**
     * The JSON uses the short key priCol while the field name is spelled out. Renaming the field
     * does not affect Gson, but it changes the Realm column name, so existing databases would need
     * a schema migration.
     */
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
     * Without an import, IconsObj here resolves to the package-level
     * com.belvivio.app.Model.IconsObj, not the nested AppThemeReturnObj.IconsObj. A RealmList only
     * holds Realm model types, so filling this from an AppThemeReturnObj list means converting
     * element by element.
     */
    @Expose
    @SerializedName("IconList")
    private RealmList<IconsObj> iconsList;


    /**
     * Realm requires this public no-arg constructor to instantiate proxies. For a plain new
     * AppThemeObj() the instanceof test is false, so the object stays unmanaged and its accessors
     * act on the fields.
     */
    public AppThemeObj() {
        // Realm proxies need their object context bound on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Setters go through realmSet$ so that on a managed instance the write reaches the database.
     * Realm then requires an open write transaction on the owning thread and throws otherwise.
     */
    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * Getters go through realmGet$ instead of returning the field because a managed proxy leaves
     * these Java fields unset and serves values from its overrides.
     */
    public String getStatus() {
        return realmGet$status();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setLogo(String logo) {
        realmSet$logo(logo);
    }

    public String getLogo() {
        return realmGet$logo();
    }

    public void setPrimaryColor(String primaryColor) {
        realmSet$primaryColor(primaryColor);
    }

    public String getPrimaryColor() {
        return realmGet$primaryColor();
    }

    public void setSecondaryColor(String secondaryColor) {
        realmSet$secondaryColor(secondaryColor);
    }

    public String getSecondaryColor() {
        return realmGet$secondaryColor();
    }

    public void setsBarBGCol(String sBarBGCol) {
        realmSet$sBarBGCol(sBarBGCol);
    }

    public String getsBarBGCol() {
        return realmGet$sBarBGCol();
    }

    public void setsBarFontCol(String sBarFontCol) {
        realmSet$sBarFontCol(sBarFontCol);
    }

    public String getsBarFontCol() {
        return realmGet$sBarFontCol();
    }

    public void setsBarSepCol(String sBarSepCol) {
        realmSet$sBarSepCol(sBarSepCol);
    }

    public String getsBarSepCol() {
        return realmGet$sBarSepCol();
    }

    public void setsBarIconCol(String sBarIconCol) {
        realmSet$sBarIconCol(sBarIconCol);
    }

    public String getsBarIconCol() {
        return realmGet$sBarIconCol();
    }

    public void setHOME_bodyBG(String HOME_bodyBG) {
        realmSet$HOME_bodyBG(HOME_bodyBG);
    }

    public String getHOME_bodyBG() {
        return realmGet$HOME_bodyBG();
    }

    public void setHOME_bodyTopTxt(String HOME_bodyTopTxt) {
        realmSet$HOME_bodyTopTxt(HOME_bodyTopTxt);
    }

    public String getHOME_bodyTopTxt() {
        return realmGet$HOME_bodyTopTxt();
    }

    public void setHOME_icon(String HOME_icon) {
        realmSet$HOME_icon(HOME_icon);
    }

    public String getHOME_icon() {
        return realmGet$HOME_icon();
    }

    public void setHOME_iconTxt(String HOME_iconTxt) {
        realmSet$HOME_iconTxt(HOME_iconTxt);
    }

    public String getHOME_iconTxt() {
        return realmGet$HOME_iconTxt();
    }

    public void setHOME_iconBG(String HOME_iconBG) {
        realmSet$HOME_iconBG(HOME_iconBG);
    }

    public String getHOME_iconBG() {
        return realmGet$HOME_iconBG();
    }

    public void setHOME_iconOutline(String HOME_iconOutline) {
        realmSet$HOME_iconOutline(HOME_iconOutline);
    }

    public String getHOME_iconOutline() {
        return realmGet$HOME_iconOutline();
    }

    public void setHOME_expBG(String HOME_expBG) {
        realmSet$HOME_expBG(HOME_expBG);
    }

    public String getHOME_expBG() {
        return realmGet$HOME_expBG();
    }

    public void setINFO_fileBG(String INFO_fileBG) {
        realmSet$INFO_fileBG(INFO_fileBG);
    }

    public String getINFO_fileBG() {
        return realmGet$INFO_fileBG();
    }

    public void setINFO_txt(String INFO_txt) {
        realmSet$INFO_txt(INFO_txt);
    }

    public String getINFO_txt() {
        return realmGet$INFO_txt();
    }

    public void setFooterBG(String footerBG) {
        realmSet$footerBG(footerBG);
    }

    public String getFooterBG() {
        return realmGet$footerBG();
    }

    public void setFooterTxt(String footerTxt) {
        realmSet$footerTxt(footerTxt);
    }

    public String getFooterTxt() {
        return realmGet$footerTxt();
    }

    /**
     * On an unmanaged instance this keeps the given list reference itself. On a managed one, the
     * proxy writes the given elements into the stored list instead.
     */
    public void setIconsList(RealmList<IconsObj> iconsList) {
        realmSet$iconsList(iconsList);
    }

    /**
     * On a managed object this returns a live RealmList bound to its Realm and thread. On an
     * unmanaged one it returns the field, which is null if the JSON had no IconList key.
     */
    public RealmList<IconsObj> getIconsList() {
        return realmGet$iconsList();
    }

    /**
     * These plain field accessors serve only unmanaged instances, because a managed proxy subclass
     * overrides each of them. Logic added inside them therefore never runs for objects read from
     * the database.
     */
    @Override
    public String realmGet$HOME_bodyBG() {
        return HOME_bodyBG;
    }

    @Override
    public String realmGet$HOME_bodyTopTxt() {
        return HOME_bodyTopTxt;
    }

    @Override
    public String realmGet$HOME_expBG() {
        return HOME_expBG;
    }

    @Override
    public String realmGet$HOME_icon() {
        return HOME_icon;
    }

    @Override
    public String realmGet$HOME_iconBG() {
        return HOME_iconBG;
    }

    @Override
    public String realmGet$HOME_iconOutline() {
        return HOME_iconOutline;
    }

    @Override
    public String realmGet$HOME_iconTxt() {
        return HOME_iconTxt;
    }

    @Override
    public String realmGet$INFO_fileBG() {
        return INFO_fileBG;
    }

    @Override
    public String realmGet$INFO_txt() {
        return INFO_txt;
    }

    @Override
    public String realmGet$footerBG() {
        return footerBG;
    }

    @Override
    public String realmGet$footerTxt() {
        return footerTxt;
    }

    /**
     * Returns the field's own list instance, so a caller that modifies it changes this object's
     * icons directly.
     */
    @Override
    public RealmList<IconsObj> realmGet$iconsList() {
        return iconsList;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$primaryColor() {
        return primaryColor;
    }

    @Override
    public String realmGet$sBarBGCol() {
        return sBarBGCol;
    }

    @Override
    public String realmGet$sBarFontCol() {
        return sBarFontCol;
    }

    @Override
    public String realmGet$sBarIconCol() {
        return sBarIconCol;
    }

    @Override
    public String realmGet$sBarSepCol() {
        return sBarSepCol;
    }

    @Override
    public String realmGet$secondaryColor() {
        return secondaryColor;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    /**
     * Stores the value with no validation. Colour and text strings are kept exactly as received,
     * including null and empty strings.
     */
    @Override
    public void realmSet$HOME_bodyBG(String HOME_bodyBG) {
        this.HOME_bodyBG = HOME_bodyBG;
    }

    @Override
    public void realmSet$HOME_bodyTopTxt(String HOME_bodyTopTxt) {
        this.HOME_bodyTopTxt = HOME_bodyTopTxt;
    }

    @Override
    public void realmSet$HOME_expBG(String HOME_expBG) {
        this.HOME_expBG = HOME_expBG;
    }

    @Override
    public void realmSet$HOME_icon(String HOME_icon) {
        this.HOME_icon = HOME_icon;
    }

    @Override
    public void realmSet$HOME_iconBG(String HOME_iconBG) {
        this.HOME_iconBG = HOME_iconBG;
    }

    @Override
    public void realmSet$HOME_iconOutline(String HOME_iconOutline) {
        this.HOME_iconOutline = HOME_iconOutline;
    }

    @Override
    public void realmSet$HOME_iconTxt(String HOME_iconTxt) {
        this.HOME_iconTxt = HOME_iconTxt;
    }

    @Override
    public void realmSet$INFO_fileBG(String INFO_fileBG) {
        this.INFO_fileBG = INFO_fileBG;
    }

    @Override
    public void realmSet$INFO_txt(String INFO_txt) {
        this.INFO_txt = INFO_txt;
    }

    @Override
    public void realmSet$footerBG(String footerBG) {
        this.footerBG = footerBG;
    }

    @Override
    public void realmSet$footerTxt(String footerTxt) {
        this.footerTxt = footerTxt;
    }

    /**
     * For an unmanaged instance this keeps the caller's list reference, not a copy.
     */
    @Override
    public void realmSet$iconsList(RealmList<IconsObj> iconsList) {
        this.iconsList = iconsList;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$primaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    @Override
    public void realmSet$sBarBGCol(String sBarBGCol) {
        this.sBarBGCol = sBarBGCol;
    }

    @Override
    public void realmSet$sBarFontCol(String sBarFontCol) {
        this.sBarFontCol = sBarFontCol;
    }

    @Override
    public void realmSet$sBarIconCol(String sBarIconCol) {
        this.sBarIconCol = sBarIconCol;
    }

    @Override
    public void realmSet$sBarSepCol(String sBarSepCol) {
        this.sBarSepCol = sBarSepCol;
    }

    @Override
    public void realmSet$secondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    /**
     * Pairs with realmGet$status. Adding a persisted field means adding a matching getter/setter
     * pair like these so the class still satisfies the proxy interface.
     */
    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }
}
