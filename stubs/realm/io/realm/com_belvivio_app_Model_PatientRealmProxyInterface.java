/*
 * Stand-in for the interface Realm's annotation processor generates for Patient (Realm's native
 * library does not load on the JVM, so stubs/realm keeps the app's stored objects in memory
 * instead). It declares the realmGet$/realmSet$ accessors the model implements.
 */
package io.realm;

public interface com_belvivio_app_Model_PatientRealmProxyInterface {
    String realmGet$memberID();
    void realmSet$memberID(String memberID);
    boolean realmGet$hasGP();
    void realmSet$hasGP(boolean hasGP);
    boolean realmGet$hasSP();
    void realmSet$hasSP(boolean hasSP);
    boolean realmGet$hasDental();
    void realmSet$hasDental(boolean hasDental);
    boolean realmGet$hasTCM();
    void realmSet$hasTCM(boolean hasTCM);
    boolean realmGet$hasOptical();
    void realmSet$hasOptical(boolean hasOptical);
    boolean realmGet$hasSubmitClaimBtn();
    void realmSet$hasSubmitClaimBtn(boolean hasSubmitClaimBtn);
    String realmGet$submitClaimType();
    void realmSet$submitClaimType(String submitClaimType);
    boolean realmGet$hasEcard();
    void realmSet$hasEcard(boolean hasEcard);
    boolean realmGet$hasChangPassword();
    void realmSet$hasChangPassword(boolean hasChangPassword);
    boolean realmGet$hasCorpPart();
    void realmSet$hasCorpPart(boolean hasCorpPart);
    boolean realmGet$hasEntitlement();
    void realmSet$hasEntitlement(boolean hasEntitlement);
    boolean realmGet$hasSearchClinic();
    void realmSet$hasSearchClinic(boolean hasSearchClinic);
    boolean realmGet$hasHome();
    void realmSet$hasHome(boolean hasHome);
    boolean realmGet$hasBenefitSummary();
    void realmSet$hasBenefitSummary(boolean hasBenefitSummary);
    boolean realmGet$hasPhysio();
    void realmSet$hasPhysio(boolean hasPhysio);
    boolean realmGet$hasTelemedDA();
    void realmSet$hasTelemedDA(boolean hasTelemedDA);
    boolean realmGet$hasTelemedLF();
    void realmSet$hasTelemedLF(boolean hasTelemedLF);
    String realmGet$benefitsUrl();
    void realmSet$benefitsUrl(String benefitsUrl);
    String realmGet$bankAcc();
    void realmSet$bankAcc(String bankAcc);
    String realmGet$hotlineNo();
    void realmSet$hotlineNo(String hotlineNo);
    String realmGet$lFFamilyMemberList();
    void realmSet$lFFamilyMemberList(String lFFamilyMemberList);
    boolean realmGet$hasQR();
    void realmSet$hasQR(boolean hasQR);
    boolean realmGet$hasHospital();
    void realmSet$hasHospital(boolean hasHospital);
    boolean realmGet$hasHealStatement();
    void realmSet$hasHealStatement(boolean hasHealStatement);
    boolean realmGet$has24hr();
    void realmSet$has24hr(boolean has24hr);
    boolean realmGet$isF1Enabled();
    void realmSet$isF1Enabled(boolean isF1Enabled);
    boolean realmGet$hasELog();
    void realmSet$hasELog(boolean hasELog);
    boolean realmGet$hasWICA();
    void realmSet$hasWICA(boolean hasWICA);
    boolean realmGet$hasMarket();
    void realmSet$hasMarket(boolean hasMarket);
    boolean realmGet$hasFitness();
    void realmSet$hasFitness(boolean hasFitness);
    boolean realmGet$hasHS();
    void realmSet$hasHS(boolean hasHS);
    boolean realmGet$hasPsychiatrist();
    void realmSet$hasPsychiatrist(boolean hasPsychiatrist);
    boolean realmGet$hasVaccine();
    void realmSet$hasVaccine(boolean hasVaccine);
    boolean realmGet$hasMultilanguage();
    void realmSet$hasMultilanguage(boolean hasMultilanguage);
    boolean realmGet$hasChat();
    void realmSet$hasChat(boolean hasChat);
    String realmGet$syncPassword();
    void realmSet$syncPassword(String syncPassword);
    boolean realmGet$hasbankDetails();
    void realmSet$hasbankDetails(boolean hasbankDetails);
}
