/*
 * Stand-in for the interface Realm's annotation processor generates for AppThemeObj (Realm's native
 * library does not load on the JVM, so stubs/realm keeps the app's stored objects in memory
 * instead). It declares the realmGet$/realmSet$ accessors the model implements.
 */
package io.realm;

public interface com_belvivio_app_Model_AppThemeObjRealmProxyInterface {
    String realmGet$HOME_bodyBG();
    String realmGet$HOME_bodyTopTxt();
    String realmGet$HOME_expBG();
    String realmGet$HOME_icon();
    String realmGet$HOME_iconBG();
    String realmGet$HOME_iconOutline();
    String realmGet$HOME_iconTxt();
    String realmGet$INFO_fileBG();
    String realmGet$INFO_txt();
    String realmGet$footerBG();
    String realmGet$footerTxt();
    RealmList<com.belvivio.app.Model.IconsObj> realmGet$iconsList();
    String realmGet$logo();
    String realmGet$message();
    String realmGet$primaryColor();
    String realmGet$sBarBGCol();
    String realmGet$sBarFontCol();
    String realmGet$sBarIconCol();
    String realmGet$sBarSepCol();
    String realmGet$secondaryColor();
    String realmGet$status();
    void realmSet$HOME_bodyBG(String HOME_bodyBG);
    void realmSet$HOME_bodyTopTxt(String HOME_bodyTopTxt);
    void realmSet$HOME_expBG(String HOME_expBG);
    void realmSet$HOME_icon(String HOME_icon);
    void realmSet$HOME_iconBG(String HOME_iconBG);
    void realmSet$HOME_iconOutline(String HOME_iconOutline);
    void realmSet$HOME_iconTxt(String HOME_iconTxt);
    void realmSet$INFO_fileBG(String INFO_fileBG);
    void realmSet$INFO_txt(String INFO_txt);
    void realmSet$footerBG(String footerBG);
    void realmSet$footerTxt(String footerTxt);
    void realmSet$iconsList(RealmList<com.belvivio.app.Model.IconsObj> iconsList);
    void realmSet$logo(String logo);
    void realmSet$message(String message);
    void realmSet$primaryColor(String primaryColor);
    void realmSet$sBarBGCol(String sBarBGCol);
    void realmSet$sBarFontCol(String sBarFontCol);
    void realmSet$sBarIconCol(String sBarIconCol);
    void realmSet$sBarSepCol(String sBarSepCol);
    void realmSet$secondaryColor(String secondaryColor);
    void realmSet$status(String status);
}
