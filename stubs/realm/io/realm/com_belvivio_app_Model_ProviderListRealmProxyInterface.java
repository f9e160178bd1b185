/*
 * Stand-in for the interface Realm's annotation processor generates for ProviderList (Realm's native
 * library does not load on the JVM, so stubs/realm keeps the app's stored objects in memory
 * instead). It declares the realmGet$/realmSet$ accessors the model implements.
 */
package io.realm;

public interface com_belvivio_app_Model_ProviderListRealmProxyInterface {
    String realmGet$cntryId();
    String realmGet$htmlFormattedOper();
    Boolean realmGet$isSelected();
    String realmGet$km();
    String realmGet$providerAddr();
    String realmGet$providerCode();
    double realmGet$providerDst();
    double realmGet$providerLat();
    double realmGet$providerLng();
    String realmGet$providerName();
    String realmGet$providerPhoneNo();
    String realmGet$providerRegion();
    String realmGet$providerType();
    String realmGet$specialty();
    void realmSet$cntryId(String cntryId);
    void realmSet$htmlFormattedOper(String htmlFormattedOper);
    void realmSet$isSelected(Boolean isSelected);
    void realmSet$km(String km);
    void realmSet$providerAddr(String providerAddr);
    void realmSet$providerCode(String providerCode);
    void realmSet$providerDst(double providerDst);
    void realmSet$providerLat(double providerLat);
    void realmSet$providerLng(double providerLng);
    void realmSet$providerName(String providerName);
    void realmSet$providerPhoneNo(String providerPhoneNo);
    void realmSet$providerRegion(String providerRegion);
    void realmSet$providerType(String providerType);
    void realmSet$specialty(String specialty);
}
