/*
 * Stores one provider record both as a Realm database row and as a Gson-parsed JSON object. The
 * annotated fields come from the JSON, while km and isSelected are set only by app code. Every
 * public getter and setter forwards to a realmGet$/realmSet$ pair. On a plain object those pairs
 * just read and write the fields, but a Realm-managed proxy subclass overrides them so the same
 * calls reach the database row. Code outside the class must therefore use the getters and setters
 * rather than the fields, and a managed instance can only be changed inside a Realm write
 * transaction.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_belvivio_app_Model_ProviderListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProviderList extends RealmObject implements com_belvivio_app_Model_ProviderListRealmProxyInterface {

    /**
     * This is Realm's primary key and must be unique per row. copyToRealmOrUpdate with an existing
     * providerCode replaces that row instead of adding one, while copyToRealm with a duplicate
     * throws.
     */
    @PrimaryKey
    @Expose
    @SerializedName(value = "providerCode")
    private String providerCode;

    @Expose
    @SerializedName(value = "providerName")
    private String providerName;

    /**
     * Primitive doubles, so a key absent from the JSON leaves 0.0 rather than null. The same holds
     * for the latitude and longitude below.
     */
    @Expose
    @SerializedName(value = "providerDst")
    private double providerDst;

    @Expose
    @SerializedName(value = "providerLng")
    private double providerLng;

    @Expose
    @SerializedName(value = "providerLat")
    private double providerLat;

    @Expose
    @SerializedName(value = "cntryId")
    private String cntryId;

    @Expose
    @SerializedName(value = "providerType")
    private String providerType;

    @Expose
    @SerializedName(value = "providerAddr")
    private String providerAddr;

    @Expose
    @SerializedName(value = "providerRegion")
    private String providerRegion;

    @Expose
    @SerializedName(value = "providerPhoneNo")
    private String providerPhoneNo;

    @Expose
    @SerializedName(value = "specialty")
    private String specialty;

    @Expose
    @SerializedName(value = "htmlFormattedOper")
    private String htmlFormattedOper;

    private String km;

    /**
     * A boxed Boolean, so it stays null until setSelected is called. Unboxing getSelected() into a
     * boolean before then throws NullPointerException.
     */
    private Boolean isSelected;

    /**
     * Realm needs a public no-argument constructor for both unmanaged instances and its proxy
     * subclass. For a plain new ProviderList() the instanceof check is false and nothing else
     * runs.
     */
    public ProviderList() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors call the realmGet$ method instead of reading the field, so an overriding
     * proxy redirects the read to its row.
     */
    public String getCntryId() {
        return realmGet$cntryId();
    }

    public String getHtmlFormattedOper() {
        return realmGet$htmlFormattedOper();
    }

    public String getKm() {
        return realmGet$km();
    }

    public String getProviderAddr() {
        return realmGet$providerAddr();
    }

    public String getProviderCode() {
        return realmGet$providerCode();
    }

    public double getProviderDst() {
        return realmGet$providerDst();
    }

    public double getProviderLat() {
        return realmGet$providerLat();
    }

    public double getProviderLng() {
        return realmGet$providerLng();
    }

    public String getProviderName() {
        return realmGet$providerName();
    }

    public String getProviderPhoneNo() {
        return realmGet$providerPhoneNo();
    }

    public String getProviderRegion() {
        return realmGet$providerRegion();
    }

    public String getProviderType() {
        return realmGet$providerType();
    }

    /**
     * Named getSelected/setSelected but backed by realmGet$isSelected and realmSet$isSelected, so
     * the stored property is isSelected.
     */
    public Boolean getSelected() {
        return realmGet$isSelected();
    }

    public String getSpecialty() {
        return realmGet$specialty();
    }

    public void setCntryId(String cntryId) {
        realmSet$cntryId(cntryId);
    }

    public void setHtmlFormattedOper(String htmlFormattedOper) {
        realmSet$htmlFormattedOper(htmlFormattedOper);
    }

    public void setKm(String km) {
        realmSet$km(km);
    }

    public void setProviderAddr(String providerAddr) {
        realmSet$providerAddr(providerAddr);
    }

    public void setProviderCode(String providerCode) {
        realmSet$providerCode(providerCode);
    }

    public void setProviderDst(double providerDst) {
        realmSet$providerDst(providerDst);
    }

    public void setProviderLat(double providerLat) {
        realmSet$providerLat(providerLat);
    }

    public void setProviderLng(double providerLng) {
        realmSet$providerLng(providerLng);
    }

    public void setProviderName(String providerName) {
        realmSet$providerName(providerName);
    }

    public void setProviderPhoneNo(String providerPhoneNo) {
        realmSet$providerPhoneNo(providerPhoneNo);
    }

    public void setProviderRegion(String providerRegion) {
        realmSet$providerRegion(providerRegion);
    }

    public void setProviderType(String providerType) {
        realmSet$providerType(providerType);
    }

    public void setSelected(Boolean selected) {
        realmSet$isSelected(selected);
    }

    public void setSpecialty(String specialty) {
        realmSet$specialty(specialty);
    }

    /**
     * Each of these methods is required by the implemented proxy interface, so removing or
     * renaming one breaks the build. On an unmanaged object they read the Java fields directly.
     */
    @Override
    public String realmGet$cntryId() {
        return cntryId;
    }

    @Override
    public String realmGet$htmlFormattedOper() {
        return htmlFormattedOper;
    }

    @Override
    public Boolean realmGet$isSelected() {
        return isSelected;
    }

    @Override
    public String realmGet$km() {
        return km;
    }

    @Override
    public String realmGet$providerAddr() {
        return providerAddr;
    }

    @Override
    public String realmGet$providerCode() {
        return providerCode;
    }

    @Override
    public double realmGet$providerDst() {
        return providerDst;
    }

    @Override
    public double realmGet$providerLat() {
        return providerLat;
    }

    @Override
    public double realmGet$providerLng() {
        return providerLng;
    }

    @Override
    public String realmGet$providerName() {
        return providerName;
    }

    @Override
    public String realmGet$providerPhoneNo() {
        return providerPhoneNo;
    }

    @Override
    public String realmGet$providerRegion() {
        return providerRegion;
    }

    @Override
    public String realmGet$providerType() {
        return providerType;
    }

    @Override
    public String realmGet$specialty() {
        return specialty;
    }

    /**
     * Setters mirror the getters. On an unmanaged object they only change the field, so nothing
     * reaches the database until the object is copied into a Realm.
     */
    @Override
    public void realmSet$cntryId(String cntryId) {
        this.cntryId = cntryId;
    }

    @Override
    public void realmSet$htmlFormattedOper(String htmlFormattedOper) {
        this.htmlFormattedOper = htmlFormattedOper;
    }

    @Override
    public void realmSet$isSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void realmSet$km(String km) {
        this.km = km;
    }

    @Override
    public void realmSet$providerAddr(String providerAddr) {
        this.providerAddr = providerAddr;
    }

    @Override
    public void realmSet$providerCode(String providerCode) {
        this.providerCode = providerCode;
    }

    @Override
    public void realmSet$providerDst(double providerDst) {
        this.providerDst = providerDst;
    }

    @Override
    public void realmSet$providerLat(double providerLat) {
        this.providerLat = providerLat;
    }

    @Override
    public void realmSet$providerLng(double providerLng) {
        this.providerLng = providerLng;
    }

    @Override
    public void realmSet$providerName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public void realmSet$providerPhoneNo(String providerPhoneNo) {
        this.providerPhoneNo = providerPhoneNo;
    }

    @Override
    public void realmSet$providerRegion(String providerRegion) {
        this.providerRegion = providerRegion;
    }

    @Override
    public void realmSet$providerType(String providerType) {
        this.providerType = providerType;
    }

    @Override
    public void realmSet$specialty(String specialty) {
        this.specialty = specialty;
    }

}
